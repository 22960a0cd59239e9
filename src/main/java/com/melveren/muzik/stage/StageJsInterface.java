/*
 * Native bridge exposed to the stage page's JavaScript. Through it the page can open a link
 * externally, share or download a single song, or hand over a playlist to play. A playlist is
 * resolved one song at a time: each song id goes to the song-info endpoint and the returned song
 * is appended to songList. The next index is requested only after the previous response, so the
 * queue keeps the page's order. Once the count reaches the playlist size, the queue goes to
 * PlayerManager and the first song starts on the UI thread.
 */
package com.melveren.muzik.stage;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import offline.OfflineDownloadManager;
import app.base.BaseActivity;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;
import app.player.PlayerManager;
import app.share.ShareDialogHelper;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class StageJsInterface {

	public static final String TAG = StageJsInterface.class.getSimpleName();
	public BaseActivity mContext;
	public List<Song> songList = new ArrayList<>();
	public int playSongsSize;
	public JsonArray jsonPlayListArray;

	public StageJsInterface(BaseActivity c) {
		mContext = c;
	}

	/**
	 * Parses the URL given by the page and hands it to whichever activity handles ACTION_VIEW.
	 */
	@JavascriptInterface
	public void openURL(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		mContext.startActivity(i);
	}

	@JavascriptInterface
	public void playSongs(String jsonArray) {

		// Invalid JSON or a non-array value makes the parser throw, so nothing is queued.
		JsonParser parser = new JsonParser();
		JsonArray json_playlist = parser.parse(jsonArray).getAsJsonArray();

		if (json_playlist != null && json_playlist.size() > 0) {
			initSongList(json_playlist);
		} else {
			Log.e(TAG, "JsonArray Error: Json Array null or empty!!!");
		}
	}

	@JavascriptInterface
	public void shareSong(String jsonSong) {
		JsonParser parser = new JsonParser();
		JsonObject jsonSelectedSong = parser.parse(jsonSong).getAsJsonObject();
		Song song = new Song(jsonSelectedSong);
		String shareTxt = String.format(mContext.getResources().getString(R.string.song_stage_share_txt), song.getPerformer().getName(), song.getName(), song.getShareUrl());
		ShareDialogHelper.getInstance(mContext).showShareDialog(mContext, shareTxt, song, null, null, null, song.getShareUrl());
	}

	@JavascriptInterface
	public void downloadSong(String jsonSong) {
		JsonParser parser = new JsonParser();
		JsonObject jsonSelectedSong = parser.parse(jsonSong).getAsJsonObject();
		OfflineDownloadManager.getInstance(mContext).addSongAsync(new Song(jsonSelectedSong), null, null, 0);
	}

	private void initSongList(JsonArray playList) {
		jsonPlayListArray = playList;
		playSongsSize = jsonPlayListArray.size();
		// Clearing is required because success appends to this list and compares its size against
		// playSongsSize.
		if (songList != null && songList.size() > 0)
			songList.clear();

		updateSongInfo(0);
	}

	private void playSongList() {
		final PlayerManager player = PlayerManager.getInstance(mContext);
		player.setQueueOnly(songList, "0", "Çalma Listesi");
		// Bridge methods run off the main thread, so starting playback is posted to the UI thread.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				player.playSong(songList.get(0), "0", "");
			}
		});
	}

	private void updateSongInfo(int index) {
		// A JSON null entry sends no request, so the chain stops here and the size check that
		// starts playback is not reached.
		if(!jsonPlayListArray.get(index).isJsonNull()) {
            Song songById = new Song(jsonPlayListArray.get(index).getAsJsonObject());
            updateStageSongInfo(songById.getId());
        }
	}

	private void updateStageSongInfo(String id) {
		ResultListener callback = new ResultListener() {
			@Override
			public void fail (JsonObject soapFault, int faultType) {
				ErrorMessageHelper.showError(mContext, soapFault, faultType);
			}

			@Override
			public void success (JsonObject result) {
				SongInfo songInfo = new SongInfo(result);
				songList.add(songInfo.getSong());
				// With 3 entries, the first and second responses leave the size below 3 and fetch
				// indexes 1 and 2. The third response makes the size 3 and starts playback.
				if (songList.size() == playSongsSize)
					playSongList();

				if (songList.size() < playSongsSize)
					updateSongInfo(songList.size());
			}
		};

		ApiRequest callWS = new ApiRequest(mContext, callback);

		// The request dialog is suppressed for multi-song playlists and left at the ApiRequest
		// default for a single song.
		if (playSongsSize > 1)
			callWS.setShowDialog(false);

		callWS.request(RequestBodies.songInfoRequest(id), ApiEndpoints.songs);
	}

}
