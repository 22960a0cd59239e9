/*
 * Handles any message on its looper by hiding the fragment's sync text, clearing the remote mark
 * on every song of every album in OfflineAlbumsFragment's static album list, and running an
 * OfflineToggleHandler built with 4 for each album, then dismissing the fragment's progress
 * dialog.
 */
package app.offline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;

import offline.OfflineSongDatabase;
import offline.OfflineToggleHandler;

public class AlbumRemovalHandler extends Handler {
    private final OfflineAlbumsFragment fragment;

    public AlbumRemovalHandler(OfflineAlbumsFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.syncText.setVisibility(View.GONE);
        for (Album album : OfflineAlbumsFragment.albums) {
            for (Song song : album.getSongList()) {
                OfflineSongDatabase.getInstance(fragment.activity).markSongNotRemoteAsync(
                        Integer.parseInt(song.getId()));
            }

            OfflineToggleHandler handler = new OfflineToggleHandler(fragment.activity, 4);
            handler.album = album;
            handler.toggleOffline();
        }
        // progressDialog is the ActionDialog the fragment built around this handler, so this
        // closes the dialog that delivered the message.
        fragment.progressDialog.dismiss();
    }
}
