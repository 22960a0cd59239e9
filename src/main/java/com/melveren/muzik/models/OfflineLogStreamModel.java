/*
 * Plain mutable holder for a song id, a log id and three long stream times, filled only through
 * its setters; every field starts at 0 or null, and nothing here relates the values to each other.
 */
package com.melveren.muzik.models;

public class OfflineLogStreamModel {
    private int logStreamId;
    private long streamTime;
    private long secondStreamTime;
    private long thirdStreamTime;
    private String songId;

    public int getLogStreamId() {
        return logStreamId;
    }

    public long getSecondStreamTime() {
        return secondStreamTime;
    }

    public String getSongId() {
        return songId;
    }

    public long getStreamTime() {
        return streamTime;
    }

    public long getThirdStreamTime() {
        return thirdStreamTime;
    }

    /**
     * The setters store values as given, without range checks, so zero or negative times are kept.
     */
    public void setLogStreamId(int logStreamId) {
        this.logStreamId = logStreamId;
    }

    public void setSecondStreamTime(long secondStreamTime) {
        this.secondStreamTime = secondStreamTime;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setStreamTime(long streamTime) {
        this.streamTime = streamTime;
    }

    public void setThirdStreamTime(long thirdStreamTime) {
        this.thirdStreamTime = thirdStreamTime;
    }
}
