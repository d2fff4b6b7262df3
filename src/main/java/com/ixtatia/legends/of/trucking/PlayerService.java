/*
 * Plays one audio stream at a time in an Android service that is driven by start intents whose int
 * "Command" extra picks the action. A play command stops and resets the current player. A worker
 * thread then releases it, prepares a new MediaPlayer from the URI and runs a controller loop.
 * That loop broadcasts duration, position, name and id every 500 ms through LocalBroadcastManager
 * under the action "PlayerReceiver". The mediaPlayer field is shared between the main thread and
 * the worker threads, and the static state and nowPlaying expose progress to callers. When a track
 * runs out on its own, the loop posts EndEvent on App.eventBus and stops the service.
 */
package com.ixtatia.legends.of.trucking;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.ixtatia.legends.of.trucking.event.EndEvent;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;

import java.io.IOException;

public class PlayerService extends Service {
    /**
     * Tag for the debug log written when prepare fails.
     */
    final String LOG_TAG = "Player";

    /**
     * Extra key whose value is one of the COMMAND_* ints; onStartCommand treats a missing value as
     * COMMAND_STOP.
     */
    public static final String KEY_COMMAND = "Command";
    public static final int COMMAND_PLAY = 0;
    public static final int COMMAND_PAUSE = 1;
    public static final int COMMAND_STOP = 2;

    /**
     * Extra key for COMMAND_SEEK carrying a percentage of the track; values of zero or below are
     * ignored.
     */
    public static final String KEY_SEEK = "Seek";
    public static final int COMMAND_SEEK = 3;

    /**
     * Extras read by COMMAND_PLAY; name and id are echoed back in every progress broadcast.
     */
    public static final String KEY_URI = "Uri";
    public static final String KEY_NAME = "Name";
    public static final String KEY_ID = "id";

    /**
     * Shows the foreground notification; HIDE_N removes it and REFRESH sends a single progress
     * broadcast.
     */
    public static final int COMMAND_SHOW_N = 4;


    public static final int COMMAND_HIDE_N = 5;
    public static final int COMMAND_REFRESH = 6;


    /**
     * Current player, replaced on a worker thread; null before the first play and after a failed
     * prepare.
     */
    MediaPlayer mediaPlayer;
    PendingIntent contentIntentPending;
    PendingIntent stopIntentPending;
    PendingIntent playIntentPending;
    /**
     * Track length in milliseconds, recorded right after prepare.
     */
    private long duration;
    /**
     * Notification title and broadcast name; it keeps the last non-empty name a play command
     * supplied.
     */
    String mName = "Media";
    long mId = 0;
    NotificationCompat.Builder mBuilder;
    /**
     * Set true when a controller loop starts and false on stop or on a natural end; pausing leaves
     * it unchanged.
     */
    public static boolean nowPlaying = false;

    /**
     * Restarts the controller on the existing player without loading a new source.
     */
    private void play(String item) {
        startControllerThread(false, item);
    }

    /**
     * Volatile because the main thread and controller threads both write and read it.
     */
    static private volatile PlayState state = PlayState.STOP;

    public enum PlayState {
        PLAY,
        PAUSE,
        STOP
    }

    public static PlayState getState() {
        return state;
    }


    /**
     * Sends COMMAND_SHOW_N so the service promotes itself to the foreground with its notification.
     */
    public static void showNotification(Context ctx) {
        ctx.startService(new Intent(ctx, PlayerService.class).putExtra(KEY_COMMAND, COMMAND_SHOW_N));
    }

    public static void hideNotification(Context ctx) {
        ctx.startService(new Intent(ctx, PlayerService.class).putExtra(KEY_COMMAND, COMMAND_HIDE_N));
    }


    /**
     * A null URI plays nothing, and the old player has already been stopped and reset by
     * onStartCommand.
     */
    private void playNew(String item) {
        if (item == null)
            return;
        startControllerThread(true, item);
    }

    /**
     * Runs on its own thread because prepare blocks and the controller loop sleeps; with isnew
     * false it only starts the controller on the current player.
     */
    private void startControllerThread(final boolean isnew, final String uri) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (isnew) {
                    // Releases the previous player before replacing it so its native resources are
                    // freed. The lock keeps an older controller loop from polling it once released.
                    synchronized (PlayerService.this) {
                        if (mediaPlayer != null)
                            mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                    }
                    try {
                        // The source is set and prepared synchronously on this worker thread, so
                        // loading a network URI stays off the main thread.
                        mediaPlayer.setDataSource(uri);
                        mediaPlayer.prepare();
                        duration = mediaPlayer.getDuration();
                    } catch (IOException e) {
                        Log.d(LOG_TAG, "cant prepare");
                        e.printStackTrace();
                        // An unprepared player can neither start nor stop; it is let go and nothing
                        // plays.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        return;
                    }
                }
                startController();
            }
        });
        thread.start();
    }

    private void startFgNotification() {
        // Tapping the notification opens MainActivity; FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with request code 0.
        Intent activityIntent = new Intent(this, MainActivity.class);
        contentIntentPending =
                PendingIntent.getActivity(this, 0, activityIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);


        mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_location_large)
                .setContentTitle(mName)
                .setShowWhen(false)
                .setOngoing(true);
        mBuilder.setContentIntent(contentIntentPending);
        // The same notification id 2 is reused on every show, so repeated shows update one
        // notification.
        startForeground(2, mBuilder.build());
    }

    private void hideFgNotification() {
        // Passing true also removes the notification.
        stopForeground(true);
    }


    private void startController() {
        // This loop's own player: a newer play command replaces the field.
        MediaPlayer player = mediaPlayer;
        player.start();
        nowPlaying = true;
        state = PlayState.PLAY;
        while (isPlaying(player)) {
            // One progress broadcast per 500 ms tick, so listeners see the position update about
            // twice a second.
            sendBroadcast();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The loop also exits on pause, stop or a newer track. Only when state is still PLAY and
        // the player is still current (the track ran out) does it post EndEvent and end the service.
        if (state == PlayState.PLAY && player == mediaPlayer) {
            nowPlaying = false;
            state = PlayState.STOP;
            App.eventBus.post(new EndEvent());
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Whether player is still the current one and plays, checked under the lock that its release
     * takes.
     */
    private synchronized boolean isPlaying(MediaPlayer player) {
        return player == mediaPlayer && player.isPlaying();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing command extra falls back to COMMAND_STOP.
        int command = intent.getIntExtra(KEY_COMMAND, COMMAND_STOP);
        switch (command) {
            case COMMAND_PLAY:
                String uri = intent.getStringExtra(KEY_URI);
                // A missing or empty name keeps the previous title; a missing id becomes 0.
                if (!TextUtils.isEmpty(intent.getStringExtra(KEY_NAME)))
                    mName = intent.getStringExtra(KEY_NAME);
                mId = intent.getLongExtra(KEY_ID, 0);
                // The old player is stopped and reset before playNew releases and replaces it. STOP
                // first, so its controller loop does not take this for the track's end.
                state = PlayState.STOP;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                playNew(uri);
                break;
            case COMMAND_PAUSE:
                if (mediaPlayer != null) {
                    // Pausing flips state to PAUSE, so the controller loop exits without treating
                    // it as the track's end.
                    if (mediaPlayer.isPlaying()) {
                        state = PlayState.PAUSE;
                        mediaPlayer.pause();
                        sendBroadcast();
                    }
                }
                break;
            case COMMAND_STOP:

                // Setting STOP before the reset lets the loop exit without posting EndEvent; the
                // service then leaves the foreground and stops.
                if (mediaPlayer != null) {
                    state = PlayState.STOP;
                    mediaPlayer.reset();
                    stopForeground(true);
                    nowPlaying = false;
                    stopSelf();
                }
                break;
            case COMMAND_SEEK:
                int seek = intent.getIntExtra(KEY_SEEK, -1);
                if (seek > 0 && mediaPlayer != null) {
                    // seek is a percentage of the track length
                    int seekvalue = mediaPlayer.getDuration() * seek / 100;
                    mediaPlayer.seekTo(seekvalue);
                }
                break;

            case COMMAND_SHOW_N:
                startFgNotification();
                break;
            case COMMAND_HIDE_N:
                hideFgNotification();
                break;
            case COMMAND_REFRESH:
                if (mediaPlayer != null)
                    sendBroadcast();
                break;
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Reads the mediaPlayer field directly, so every caller first needs a non-null player.
     */
    private void sendBroadcast() {
        Intent intentRefresh = new Intent("PlayerReceiver");
        intentRefresh.putExtra("Duration", mediaPlayer.getDuration());
        intentRefresh.putExtra("Position", mediaPlayer.getCurrentPosition());
        intentRefresh.putExtra("MediaName", mName);
        intentRefresh.putExtra(KEY_ID, mId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentRefresh);
    }


    /**
     * value is a percentage of the track (1 to 100), sent as COMMAND_SEEK.
     */
    public static void seekTo(int value, Context actContext) {
        Intent intent = new Intent(actContext, PlayerService.class);
        intent.putExtra(KEY_SEEK, value);
        intent.putExtra(KEY_COMMAND, COMMAND_SEEK);
        actContext.startService(intent);
    }


    /**
     * Uses item.getPhotoUrl() as the stream URI and sets no name or id extras, so the old name
     * stays and the id becomes 0.
     */
    public static void startPlayTask(Audio item, Context actContext) {

        Intent intent = new Intent(actContext, PlayerService.class);
        intent.putExtra(KEY_URI, item.getPhotoUrl());

        // Sends STOP, then stops the service, then sends PLAY; the same intent object is reused,
        // and putExtra overwrites the command each time.
        actContext.startService(intent.putExtra(KEY_COMMAND, COMMAND_STOP));
        actContext.stopService(intent);
        actContext.startService(intent.putExtra(KEY_COMMAND, COMMAND_PLAY));

    }
}
