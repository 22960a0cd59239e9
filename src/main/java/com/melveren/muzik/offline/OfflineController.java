/*
 * Caches a map from song id to download status, loaded from OfflineDownloadDataHelper, behind a
 * lazily built static instance. control and isSongOfflineDownloaded read that map to show an
 * offline icon or answer queries, and only for logged-in premium users. resetSongList reloads the
 * map and redraws the player's list. destroy drops both the map and the instance.
 */
package com.melveren.muzik.offline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.player.Player;

import java.util.Map;

public class OfflineController {
    public Map<String, Integer> offlineSongs;
    public Context context;
    public OfflineDownloadDataHelper offlineDownloadDataHelper;
    public static OfflineController offlineController;

    public OfflineController(Context context) {
        this.context = context;
        offlineDownloadDataHelper = OfflineDownloadDataHelper.getDataHelper(context);
        setOfflineSongIdList();

    }

    public static OfflineController getInstance(Context context) {
        if(offlineController == null) {
            offlineController = new OfflineController(context);
        }

        return offlineController;
    }

    /**
     * Guard for actions that are blocked offline: when offline mode is on it shows an alert and
     * returns true so callers stop; otherwise it returns false and shows nothing.
     */
    public static boolean isOfflineModeOn(BaseActivity baseActivity) {
        if(SharedPreference.getInstance(baseActivity).isOfflineModeOn()) {
            MusicAlertDialog.showMessage(baseActivity, baseActivity.getResources().getString(R.string.offline_mode_action_msg));
        } else {
            return false;
        }

        return true;
    }

    private void setOfflineSongIdList() {
        offlineSongs = offlineDownloadDataHelper.getAllOfflineSongs();
    }

    public void clearSongList() {
        if(offlineSongs != null) {
            offlineSongs.clear();
            offlineSongs = null;
        }
    }

    /**
     * Called after a device deletion wipes the downloads: the map is read again and the player's
     * list adapter redraws so that the offline icons update.
     */
    public void resetSongList() {
        clearSongList();
        setOfflineSongIdList();
        Player.getPlayer(context).refreshListAdapter();
    }

    public void control(String songId, View parentView) {
        ImageView icn = (ImageView)parentView.findViewById(R.id.iv_offline_icn);
        // Rows whose layout has no offline icon view are skipped; with no cached songs the icon is
        // hidden.
        if(icn == null) return;
        if(offlineSongs == null || offlineSongs.size() == 0) {
            icn.setVisibility(View.GONE);
            return;
        }

        Integer status = offlineSongs.get(songId);

        // Example: a song mapped to 1 for a logged-in premium user shows the icon selected, and
        // any other stored value shows it unselected. An unknown id, or a user who is not premium,
        // hides it.
        if(Login.isLogin() && Login.isPremium() && status != null) {
            icn.setVisibility(View.VISIBLE);
            if(status.intValue()==1) {
                icn.setSelected(true);
            } else {
                icn.setSelected(false);
            }
        } else {
            icn.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        clearSongList();
        // Clearing the static instance makes the next getInstance reload the map from
        // OfflineDownloadDataHelper.
        offlineController = null;
    }

    public boolean isSongOfflineDownloaded(String songId) {
        if(offlineSongs == null || offlineSongs.size() == 0) {

            return false;
        }

        Integer status = offlineSongs.get(songId);

        // Applies the same rules as control: the result is true only for status 1 with a logged-in
        // premium user.
        if(Login.isLogin() && Login.isPremium() && status != null) {
            if(status.intValue()==1) {
                return true;
            } else {
                return false;
            }
        } else {

            return false;
        }
    }
}
