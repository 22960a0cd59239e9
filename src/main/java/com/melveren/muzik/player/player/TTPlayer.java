package com.melveren.muzik.player.player;

import java.io.File;

/**
 * This interface wraps Player functionality
 */
public interface TTPlayer {
    /**
     * Return playing time of song
     * @return Playing time of song
     */
    int getCurrentPosition();

    /**
     * Return song duration
     * @return Song duration
     */
    int getDuration();

    /**
     * Return true if song is playing
     * @return Playing state of song
     */
    boolean isPlaying();

    /**
     * If Song playing pause music
     */
    void pause();

    /**
     * Play selected Url song
     * @param url Song url
     */
    void play(String url);

    /**
     * Reset Player
     */
    void reset();

    /**
     * Seek to selected time
     * @param time Selected time
     */
    void seekTo(int time);

    /**
     * Start stopped music
     */
    void start();

    /**
     * Stop current Music
     */
    void stop();

    /**
     * Play selected File
     * @param file Song file
     */
    void play(File file);
}
