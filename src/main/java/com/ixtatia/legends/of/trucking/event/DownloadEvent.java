package com.ixtatia.legends.of.trucking.event;

/**
 * Posted by DownloadService after each finished file: progress files of total are done.
 */
public class DownloadEvent {
    private final int progress;
    private final int total;

    public DownloadEvent(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
