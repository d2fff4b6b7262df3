/*
 * Plays one YouTube video whose id travels in the intent that startActivity builds. onCreate makes
 * a YouTubePlayerView the whole content and starts its initialization. The library then calls back
 * onInitializationSuccess, which reads the id from the same intent and loads it.
 */
package com.ixtatia.legends.of.trucking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays one YouTube video in a full-screen player keyed by DeveloperKey.
 */
public class PlayerViewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Intent key that startActivity writes and onInitializationSuccess reads; both must use the
     * same key.
     */
    private static final String EXTRA_VIDEO_ID = "videoId";

    public static void startActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PlayerViewActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouTubePlayerView playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        // Initialization runs asynchronously and reports back through this activity's
        // OnInitializedListener methods.
        playerView.initialize(DeveloperKey.DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player goes on with the video it had.
        if (!wasRestored) {
            // loadVideo loads the video and starts playing it.
            player.loadVideo(getIntent().getStringExtra(EXTRA_VIDEO_ID));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
    }
}
