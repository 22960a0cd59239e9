/*
 * Stores the last value given to update and returns it unchanged, so a caller can set and use it
 * in one expression; state starts at 0.
 */
package tracking;

import android.content.Context;

/**
 * Keeps the step the update check has reached (1: no update needed, 2: the screen came back after it).
 */
public final class UpdateStateTracker {
    public final Context context;
    public int state;

    public UpdateStateTracker(Context context) {
        this.context = context;
    }

    public int update(int state) {
        this.state = state;
        return state;
    }
}
