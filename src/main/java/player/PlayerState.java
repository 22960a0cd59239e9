/*
 * Hands out one shared PlayerState, created on the first call; all four flags start false and are
 * plain public fields that any caller may set.
 */
package player;

import android.content.Context;

/**
 * Playback flags of the process, cleared when the main screen goes away.
 */
public class PlayerState {
    public static PlayerState instance;
    public boolean isPlaying;
    public boolean isPrepared;
    public boolean isBuffering;
    public boolean isStarted;

    public static PlayerState getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerState();
        }
        return instance;
    }
}
