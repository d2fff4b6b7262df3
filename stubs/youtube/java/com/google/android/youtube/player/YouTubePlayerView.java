// Stand-in for the YouTube Android Player API (not served; the real player needs the YouTube
// service of a device): a plain view that shows the id of the video it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView mVideo;

    public YouTubePlayerView(Context context) {
        super(context);
        mVideo = new TextView(context);
        addView(mVideo);
    }

    /** Hands out the player at once. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, videoId -> mVideo.setText(videoId), false);
    }
}
