/*
 * Drives the audio list and PlayerService under Robolectric, against a server on the loopback
 * address. The tests check that a tapped track plays and is followed by the next one, and that a
 * report sent before the list exists is survived. They also check that stray commands and a failed
 * load leave the service running, and that only the new track's end stops a replaced player.
 * Robolectric only records started services, so each test pulls the recorded intents and runs
 * PlayerService itself. Real sleeps wait on the player's thread, and frames advances the main
 * looper's clock.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatia.legends.of.trucking.databinding.MediaAudioItemBinding;
import com.ixtatia.legends.of.trucking.event.EndEvent;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.fragment.MediaAudio;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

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
    /**
     * Every test must set this, because tearDown pauses, stops and destroys the activity through
     * it.
     */
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() {
        // Every expected Uri is built from this base, so engine.mp3 is expected as files +
        // "audio/engine.mp3".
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
        // This local shadows the controller field, which tearDown still needs.
        MainActivity activity = this.activity.get();
        frames(1);
        activity.findViewById(R.id.menu_media).performClick();
        frames(1);
        RecyclerView list = activity.findViewById(R.id.model_images);
        waitFor(() -> list.getAdapter() != null);
        activity.findViewById(R.id.details_audio1).performClick();
        // The checks below need row 0 to be engine.mp3 with id 1 and row 1 to be horn.mp3 with id
        // 2.
        waitFor(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        // Half a second of looper time lets the tap's work post its service starts.
        frames(500);
        // A tap first stops whatever is playing and then starts the chosen track, in that order.
        Intent stop = nextService();
        Intent play = nextService();
        assertEquals(PlayerService.COMMAND_STOP, stop.getIntExtra("Command", -1));
        assertEquals(PlayerService.COMMAND_PLAY, play.getIntExtra("Command", -1));
        assertEquals(1L, play.getLongExtra("id", 0));
        String first = play.getStringExtra("Uri");
        assertEquals(files + "audio/engine.mp3", first);

        // The player's thread reports every 500 ms (real time); the list moves on after 4 reports of a 2 s track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The intent was only recorded, so the test runs PlayerService itself with that same play
        // intent, as start id 1.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        // Waits until the player's real-time reports reach the row's model, before any view is
        // read.
        waitFor(() -> row(list, 0).getAudio().getTime() > 0);
        // One millisecond of looper time lets the binding push the new time into the views.
        frames(1);
        MediaAudioItemBinding playing = row(list, 0);
        int time = playing.getAudio().getTime();
        assertEquals(View.VISIBLE, playing.audioProgress.getVisibility());
        assertEquals(2000, playing.audioProgress.getMax());
        assertEquals(time, playing.audioProgress.getProgress());
        // The label must match the played milliseconds formatted with the same mm:ss pattern.
        assertEquals(new SimpleDateFormat("mm:ss", Locale.getDefault()).format(new Date(time)), playing.audioTimeleft.getLayout().getText().toString());

        // peek leaves the intent queued, so nextService takes it next.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent next = nextService();
        assertEquals(PlayerService.COMMAND_PLAY, next.getIntExtra("Command", -1));
        assertEquals(2L, next.getLongExtra("id", 0));
        assertEquals(files + "audio/horn.mp3", next.getStringExtra("Uri"));
        frames(1);
        assertEquals(View.VISIBLE, row(list, 1).audioProgress.getVisibility());
        // Only the playing row shows its progress bar; the first row hides it once its track is
        // over.
        assertEquals(View.GONE, row(list, 0).audioProgress.getVisibility());

        // The STOP intent recorded from the tap is reused to stop the service, as start id 2.
        service.withIntent(stop).startCommand(0, 2);
        assertEquals(PlayerService.PlayState.STOP, PlayerService.getState());
    }


    private static MediaAudioItemBinding row(RecyclerView list, int position) {
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private Intent nextService() {
        Intent intent;
        // REFRESH commands are skipped, so callers see play, stop and seek commands in the order
        // they were started.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent.getIntExtra("Command", -1) == PlayerService.COMMAND_REFRESH);
        return intent;
    }

    private static void frames(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due; frames(0)
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPlayerReportBeforeTheAudioListArrivesIsDropped() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MediaAudio audio = MediaAudio.newInstance();
        activity.get().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, audio).commitNow();

        // Sent synchronously on this thread while the list has no adapter yet; the test passes if
        // nothing throws and the adapter still appears.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("PlayerReceiver").putExtra("Duration", 10).putExtra("id", 1L));

        RecyclerView list = audio.getView().findViewById(R.id.photo_recycler);
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void seekRefreshAndAnUnloadableTrackNeitherCrashNorEndThePlayer() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        Ends ends = new Ends();
        App.eventBus.register(ends);
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String missing = files + "audio/missing.mp3";
        // Every player given this source throws IOException from setDataSource.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("not found"));

        // Nothing has played yet: a seek and a screen's refresh find no player.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create()
                .withIntent(command(PlayerService.COMMAND_SEEK).putExtra(PlayerService.KEY_SEEK, 25)).startCommand(0, 1)
                .withIntent(command(PlayerService.COMMAND_REFRESH)).startCommand(0, 2)
                .withIntent(play(missing)).startCommand(0, 3);
        // END is the released state, so the failed player has been torn down before the next seek.
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.END);
        // A seek after the failure must again find no usable player and must leave the service
        // running.
        service.withIntent(command(PlayerService.COMMAND_SEEK).putExtra(PlayerService.KEY_SEEK, 25)).startCommand(0, 4);

        assertEquals(PlayerService.PlayState.STOP, PlayerService.getState());
        assertEquals(0, ends.count.get());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        App.eventBus.unregister(ends);
    }

    @Test
    public void aNewTrackReplacesThePlayingOneAndOnlyItsEndStopsThePlayer() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        Ends ends = new Ends();
        App.eventBus.register(ends);
        AtomicInteger reports = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.incrementAndGet();
            }
        }, new IntentFilter("PlayerReceiver"));
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The tracks last 60 s and 10 s, so the first cannot end within the test and any end event
        // must come from the second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "audio/engine.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "audio/horn.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));

        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create()
                .withIntent(play(files + "audio/engine.mp3")).startCommand(0, 1);
        waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // The first track's loop is between two reports when the second track is played.
        Thread.sleep(200);
        service.withIntent(play(files + "audio/horn.mp3")).startCommand(0, 2);
        waitFor(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        // Runs whatever is already due on the main looper before counting starts.
        frames(0);
        reports.set(0);
        // If the first track's loop kept running as well, two seconds would bring about 8 reports,
        // more than the limit of 5.
        Thread.sleep(2000);
        frames(0);
        // One loop reports every 500 ms: at most 5 reports in 2 s, and the second track plays on.
        assertTrue("reports: " + reports.get(), reports.get() <= 5);
        assertEquals(0, ends.count.get());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        // Ten seconds of looper time cover the second track's 10 s length, so it runs to its end.
        frames(10000);
        waitFor(() -> ends.count.get() > 0);
        // One more real second gives a late duplicate end event time to arrive before the count is
        // checked.
        Thread.sleep(1000);
        assertEquals(1, ends.count.get());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(PlayerService.PlayState.STOP, PlayerService.getState());
        assertFalse(PlayerService.nowPlaying);
        App.eventBus.unregister(ends);
    }

    private Intent command(int command) {
        return new Intent(app, PlayerService.class).putExtra(PlayerService.KEY_COMMAND, command);
    }

    private Intent play(String uri) {
        // Every play uses id 1, whichever track it names.
        return command(PlayerService.COMMAND_PLAY).putExtra(PlayerService.KEY_URI, uri).putExtra(PlayerService.KEY_ID, 1L);
    }

    /** Counts the EndEvents that the player posts. */
    public static class Ends {
        /**
         * Atomic, so increments made on whatever thread posts the event are seen by the test
         * thread.
         */
        final AtomicInteger count = new AtomicInteger();

        public void onEvent(EndEvent event) {
            count.incrementAndGet();
        }
    }
}
