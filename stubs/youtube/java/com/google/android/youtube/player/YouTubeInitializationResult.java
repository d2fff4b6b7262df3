// Stand-in for the YouTube Android Player API (not served): why a player could not be initialized.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, DEVELOPER_KEY_INVALID, NETWORK_ERROR, INTERNAL_ERROR
}
