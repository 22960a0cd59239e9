/*
 * Playback operations the audio player exposes: loading a URL or file at a millisecond offset,
 * transport controls and position queries.
 */
package app.player2;

import java.io.File;

public interface PlayerControl {
    void play(String url, int msec);

    void playFile(File file, int msec);

    void seekTo(int msec);

    void start();

    void pause();

    void stop();

    void reset();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();
}
