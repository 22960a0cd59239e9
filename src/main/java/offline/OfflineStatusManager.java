/*
 * Keeps an in-memory map from songId to download status, loaded from OfflineSongDatabase.
 * updateSongView uses it to draw offline icons and dim song rows, and isSongOfflineReady uses it
 * to answer whether a song is ready. refresh reloads the map from the database and then tells
 * PlayerManager listeners. reset drops the singleton, so the next getInstance reloads. The static
 * showOfflineModeMessage blocks an action while offline mode is active.
 */
package offline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;

import app.base.DialogHelper;
import app.base.SessionManager;
import app.player.PlayerManager;

import java.util.Map;

public class OfflineStatusManager {

    public static OfflineStatusManager instance;

    public Context context;

    /**
     * A snapshot of the database; later changes are not seen until refresh or a new instance. Null
     * after clearStatuses.
     */
    public Map<String, Integer> songStatuses;

    public OfflineSongDatabase offlineDatabase;

    /**
     * Returns true after showing the error dialog when offline mode is active, so the caller can
     * stop; otherwise it returns false and shows nothing.
     */
    public static boolean showOfflineModeMessage(Context context) {

        SessionManager sessionManager =
                SessionManager.getInstance(context);

        if (sessionManager.isOfflineModeActive()) {

            String message = context
                    .getResources()
                    .getString(R.string.offline_mode_action_msg);

            DialogHelper.showErrorDialog(
                    context,
                    message
            );

            return true;
        }

        return false;
    }

    /**
     * Building this also builds the database singleton if needed, which opens the database and
     * starts its background tasks.
     */
    public OfflineStatusManager(Context context) {

        this.context = context;

        offlineDatabase =
                OfflineSongDatabase.getInstance(context);

        loadStatuses();
    }

    public static OfflineStatusManager getInstance(Context context) {

        if (instance == null)
            instance = new OfflineStatusManager(context);

        return instance;
    }

    public final void loadStatuses() {
        songStatuses = offlineDatabase.getSongStatusMap();
    }

    /**
     * A view lacking any of the three child views is left unchanged. An empty map, no login or
     * premium, or an unknown song hides the icon at full opacity. Status 1 shows a selected icon
     * at full opacity. Any other status shows an unselected icon, dimmed to 0.4 only when
     * extraValue is non-null. For example, status 2 with extraValue "x" gives a visible unselected
     * icon and text at 0.4.
     */
    public void updateSongView(
            String songId,
            View songView,
            String extraValue) {

        ImageView statusIcon =
                songView.findViewById(R.id.iv_offline_icn);

        TextView songNameView =
                songView.findViewById(R.id.tv_song_name);

        TextView performerView =
                songView.findViewById(R.id.tv_performer_name);

        if (statusIcon == null ||
                songNameView == null ||
                performerView == null)
            return;

        if (songStatuses == null ||
                songStatuses.size() == 0) {

            statusIcon.setVisibility(View.GONE);

            songNameView.setAlpha(1f);
            performerView.setAlpha(1f);

            return;
        }

        Integer status = songStatuses.get(songId);

        boolean showStatus =
                Login.isLogin() &&
                        Login.isPremium() &&
                        status != null;

        if (!showStatus) {

            songNameView.setAlpha(1f);
            performerView.setAlpha(1f);

            statusIcon.setVisibility(View.GONE);

        } else {

            statusIcon.setVisibility(View.VISIBLE);

            // Unboxing is reached only when showStatus guarantees status is non-null.
            if (status == 1) {

                statusIcon.setSelected(true);

                songNameView.setAlpha(1f);
                performerView.setAlpha(1f);

            } else {

                statusIcon.setSelected(false);

                if (extraValue != null) {

                    songNameView.setAlpha(.4f);
                    performerView.setAlpha(.4f);

                } else {

                    songNameView.setAlpha(1f);
                    performerView.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Holders of this object can still use it, but getInstance will then build and load a fresh
     * instance.
     */
    public void reset() {

        clearStatuses();
        instance = null;
    }

    /**
     * True only for status 1 while the user is logged in and premium; false for unknown songs or
     * an empty map.
     */
    public boolean isSongOfflineReady(String songId) {

        if (songStatuses == null ||
                songStatuses.size() == 0)
            return false;

        Integer songStatus = songStatuses.get(songId);

        if (Login.isLogin() &&
                Login.isPremium() &&
                songStatus != null) {

            return songStatus == 1;
        }

        return false;
    }

    public void clearStatuses(){

        if(songStatuses != null) {
            songStatuses.clear();
            songStatuses = null;
        }

    }

    /**
     * The map is reloaded before listeners are notified, so they read current statuses.
     */
    public void refresh() {
        clearStatuses();

        loadStatuses();

        PlayerManager.getInstance(context).notifyListeners();
    }
}
