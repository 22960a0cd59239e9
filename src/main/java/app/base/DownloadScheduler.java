/*
 * Only writes a warning to the log, adding the query after '?' when param is not null; no screen
 * opens.
 */
package app.base;

import android.util.Log;

/**
 * Target of the "EP" deep link. No screen in this tree shows an episode, so the link is only
 * logged.
 */
public class DownloadScheduler {

    public static void openEpisode(BaseActivity activity, String id, String param) {
        Log.w("DownloadScheduler", "no episode screen for " + id + (param == null ? "" : "?" + param));
    }
}
