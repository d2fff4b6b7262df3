package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatia.legends.of.trucking.databinding.MediaAudioItemBinding;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.fragment.MediaAudio;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private Application app;
    private String files;
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() {
        files = "http://127.0.0.1:" + TestApi.use().getPort() + "/files/";
        TestApi.fillCache();
        app = (Application) App.getContext();
    }

    @After
    public void tearDown() {
        activity.pause().stop().destroy();
    }

    @Test
    public void aTappedTrackInTheMediaBrowserPlaysShowsItsProgressAndTheNextFollows() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = this.activity.get();
        frames(1);
        activity.findViewById(R.id.menu_media).performClick();
        frames(1);
        RecyclerView list = activity.findViewById(R.id.model_images);
        waitFor(() -> list.getAdapter() != null);
        activity.findViewById(R.id.details_audio1).performClick();
        waitFor(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        frames(500);
        Intent stop = nextService();
        Intent play = nextService();
        assertEquals(PlayerService.COMMAND_STOP, stop.getIntExtra("Command", -1));
        assertEquals(PlayerService.COMMAND_PLAY, play.getIntExtra("Command", -1));
        assertEquals(1L, play.getLongExtra("id", 0));
        String first = play.getStringExtra("Uri");
        assertEquals(files + "audio/engine.mp3", first);

        // The player's thread reports every 500 ms (real time); the list moves on after 4 reports of a 2 s track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        waitFor(() -> row(list, 0).getAudio().getTime() > 0);
        frames(1);
        MediaAudioItemBinding playing = row(list, 0);
        int time = playing.getAudio().getTime();
        assertEquals(View.VISIBLE, playing.audioProgress.getVisibility());
        assertEquals(2000, playing.audioProgress.getMax());
        assertEquals(time, playing.audioProgress.getProgress());
        assertEquals(new SimpleDateFormat("mm:ss", Locale.getDefault()).format(new Date(time)), playing.audioTimeleft.getLayout().getText().toString());

        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent next = nextService();
        assertEquals(PlayerService.COMMAND_PLAY, next.getIntExtra("Command", -1));
        assertEquals(2L, next.getLongExtra("id", 0));
        assertEquals(files + "audio/horn.mp3", next.getStringExtra("Uri"));
        frames(1);
        assertEquals(View.VISIBLE, row(list, 1).audioProgress.getVisibility());
        assertEquals(View.GONE, row(list, 0).audioProgress.getVisibility());

        service.withIntent(stop).startCommand(0, 2);
        assertEquals(PlayerService.PlayState.STOP, PlayerService.getState());
    }


    private static MediaAudioItemBinding row(RecyclerView list, int position) {
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private Intent nextService() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent.getIntExtra("Command", -1) == PlayerService.COMMAND_REFRESH);
        return intent;
    }

    private static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPlayerReportBeforeTheAudioListArrivesIsDropped() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MediaAudio audio = MediaAudio.newInstance();
        activity.get().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, audio).commitNow();

        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("PlayerReceiver").putExtra("Duration", 10).putExtra("id", 1L));

        RecyclerView list = audio.getView().findViewById(R.id.photo_recycler);
        waitFor(() -> list.getAdapter() != null);
    }
}
