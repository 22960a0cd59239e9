/*
 * Resets every offline playlist so it can be downloaded again, and runs on the looper it is
 * constructed with whenever a message reaches it. For each playlist in the fragment's static
 * offlinePlaylists, it marks every song as not remote in OfflineSongDatabase. It then toggles that
 * playlist's offline state through an OfflineToggleHandler. Last, it hides the fragment's sync
 * text and dismisses its deleteDialog.
 */
package app.offline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import java.util.List;

import offline.OfflineSongDatabase;
import offline.OfflineToggleHandler;

public class DeleteListsHandler extends Handler {
	private final OfflineDownloadListsFragment fragment;

	public DeleteListsHandler(OfflineDownloadListsFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.syncText.setVisibility(View.GONE);
		List<PlayList> playLists = OfflineDownloadListsFragment.offlinePlaylists;

		for (PlayList playlist : playLists) {
			for (Song song : playlist.getSongList()) {
				// parseInt expects numeric song ids. Any other id throws NumberFormatException
				// before the playlist is toggled.
				OfflineSongDatabase.getInstance(fragment.activity).markSongNotRemoteAsync(Integer.parseInt(song.getId()));
			}
			OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(fragment.activity, 5);
			offlineToggleHandler.playList = playlist;
			offlineToggleHandler.toggleOffline();

		}
		fragment.deleteDialog.dismiss();
	}
}
