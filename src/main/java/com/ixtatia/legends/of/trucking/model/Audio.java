package com.ixtatia.legends.of.trucking.model;

import io.realm.RealmObject;

/**
 * An audio track. mPhotoUrl is the stream URL and duration reads "hh:mm:ss". playing, time
 * (progress in ms) and timeLeft are the row's playback state: kept neither in the cache nor in
 * JSON.
 */
public class Audio extends RealmObject {
    private long mId;
    private String mPhotoUrl;
    private String modelTitle;
    private String duration;
    private transient boolean playing;
    private transient int time;
    private transient String timeLeft;

    public long getId() {
        return mId;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }
}
