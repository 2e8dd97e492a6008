/*
 * Holds an immutable value made by MediaSelector.selectVideo: the path as the picker gave it, its
 * byte length (0 if File.length found no file), and the picker's duration.
 */
package com.magic.furo.mediaselector.bean;

/**
 * A picked media file: its path, size in bytes and length in milliseconds.
 */
public class MediaInfo {
    private final String localMediaPath;
    private final long size;
    private final long duration;

    public MediaInfo(String localMediaPath, long size, long duration) {
        this.localMediaPath = localMediaPath;
        this.size = size;
        this.duration = duration;
    }

    public String getLocalMediaPath() {
        return localMediaPath;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
