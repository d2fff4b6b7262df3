// Stand-in for the YouTube Android Player API (not served): the player handed out on initialization.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Starts playing the video with this id. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
