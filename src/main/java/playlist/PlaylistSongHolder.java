/*
 * Adding a song to a playlist is gated: addSongToList stops if the offline check shows its message
 * or the login check fails, and otherwise stores the song in the static songToAdd and opens
 * AddSongToMyListActivity. playLists is shared static state that clearPlayLists empties in place.
 */
package playlist;

import android.content.Intent;

import app.base.BaseActivity;

import com.melveren.muzik.R;
import com.melveren.muzik.lists.activity.AddSongToMyListActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import java.util.List;

import offline.OfflineStatusManager;

public class PlaylistSongHolder {
    public static List<PlayList> playLists;
    public static Song songToAdd;

    public static void addSongToList(BaseActivity activity, Song song) {
        if (OfflineStatusManager.showOfflineModeMessage(activity)) {
            return;
        }
        
        if (!Login.isLogin(
                activity, 
                activity.getString(R.string.add_song_to_list_login_msg))) {
            return;
        }
        
        PlaylistSongHolder.songToAdd = song;
        activity.startActivity(new Intent(activity, AddSongToMyListActivity.class));
    }

    public static void clearPlayLists() {
        List<PlayList> list = playLists;
        // playLists may never have been set, so null is skipped; a set list is emptied but stays
        // assigned.
        if (list != null) {
            list.clear();
        }
    }
}
