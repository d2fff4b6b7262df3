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
        if (!(context instanceof YouTubeBaseActivity)) {
            throw new IllegalStateException("A YouTubePlayerView needs a YouTubeBaseActivity as its context");
        }
        mVideo = new TextView(context);
        addView(mVideo);
    }

    /** Like the real view: a missing key is refused; otherwise the player is handed out. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        listener.onInitializationSuccess(this, videoId -> mVideo.setText(videoId), false);
    }
}
