/*
 * Hands out a Random built from a shared static seed, where -1 marks that no seed exists yet.
 * Fixed mode and television mode create the seed once and reuse it, so each Random repeats one
 * sequence. Otherwise a new seed is drawn on every call.
 */
package app.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;

import java.util.Random;

public class SeededRandom {
    public static Long seed = -1L;

    public static Random createRandom(Activity activity, boolean fixed) {
        if (fixed) {
            if (seed == -1L) {
                // Math.abs never yields -1, so a created seed cannot be mistaken for the unset
                // mark.
                seed = Math.abs((new Random()).nextLong());
            }
        } else {
            UiModeManager uiModeManager = (UiModeManager)activity.getSystemService(Context.UI_MODE_SERVICE);
            int currentModeType = uiModeManager.getCurrentModeType();
            // 3 is the television mode type; there the seed is kept once created
            if (currentModeType == 3) {
                if (seed == -1L) {
                    seed = Math.abs((new Random()).nextLong());
                }
            } else {
                seed = Math.abs((new Random()).nextLong());
            }
        }

        return new Random(seed);
    }
}
