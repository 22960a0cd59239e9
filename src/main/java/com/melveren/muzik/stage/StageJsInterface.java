package com.melveren.muzik.stage;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.muzik.download.DownloadSongExecutor;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.Share;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class StageJsInterface {

	public static final String TAG = StageJsInterface.class.getSimpleName();
	public BaseActivity mContext;
	public List<Song> songList = new ArrayList<>();
	public int playSongsSize;
	public JsonArray jsonPlayListArray;

	public StageJsInterface(BaseActivity c) {
		mContext = c;
	}

	@JavascriptInterface
	public void openURL(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		mContext.startActivity(i);
	}

	@JavascriptInterface
	public void playSongs(String jsonArray) {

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
		Share.shareStageSong(mContext, song);
	}

	@JavascriptInterface
	public void downloadSong(String jsonSong) {
		JsonParser parser = new JsonParser();
		JsonObject jsonSelectedSong = parser.parse(jsonSong).getAsJsonObject();
		DownloadSongExecutor exec = DownloadSongExecutor.getExecutor(mContext);
		exec.downloadSong(mContext, new Song(jsonSelectedSong));
	}

	private void initSongList(JsonArray playList) {
		jsonPlayListArray = playList;
		playSongsSize = jsonPlayListArray.size();
		if (songList != null && songList.size() > 0)
			songList.clear();

		updateSongInfo(0);
	}

	private void playSongList() {
		final Player player = Player.getPlayer(mContext);
		player.setPlayListName("Çalma Listesi");
		player.setPlayList(songList);
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				player.play(songList.get(0));
			}
		});
	}

	private void updateSongInfo(int index) {
		if(!jsonPlayListArray.get(index).isJsonNull()) {
            Song songById = new Song(jsonPlayListArray.get(index).getAsJsonObject());
            updateStageSongInfo(songById.getId());
        }
	}

	private void updateStageSongInfo(String id) {
		SoapResponseListener callback = new SoapResponseListener() {
			@Override
			public void fail (SoapObject soapFault, int faultType) {
				SoapResult.setResult(mContext, soapFault, faultType);
			}

			@Override
			public void success (SoapObject result) {
				SongInfo songInfo = new SongInfo(result);
				songList.add(songInfo.getSong());
				if (songList.size() == playSongsSize)
					playSongList();

				if (songList.size() < playSongsSize)
					updateSongInfo(songList.size());
			}
		};

		SoapRequestAsync callWS = new SoapRequestAsync(mContext, callback);

		if (playSongsSize > 1)
			callWS.showDialog(false);

		SoapObject so = Soap.getWSSongInfo(id);
		callWS.execute(so);
	}

}
