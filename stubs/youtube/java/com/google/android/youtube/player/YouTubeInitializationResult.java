// Stand-in for the YouTube Android Player API (not served): why a player could not be initialized;
// the stand-in player is never refused, so no value is produced.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
