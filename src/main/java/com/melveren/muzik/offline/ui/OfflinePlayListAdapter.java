/*
 * Adapter that lists offline playlists, with each row showing a playlist's name and large image. A
 * tap checks premium status. Non-premium users trigger a local broadcast carrying a message.
 * Premium users start an OfflinePlayList task, which loads that playlist's songs from
 * OfflineDataHelper on a pool thread behind a loading dialog and then opens SongListActivity with
 * the playlist. The fragment replaces the data through setPlayList after each reload.
 */
package com.melveren.muzik.offline.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.webservice.LoadingDialog;

import java.util.List;

public class OfflinePlayListAdapter extends RecyclerView.Adapter<OfflinePlayListAdapter.ViewHolder> {
	public List<PlayList>		playLists;

	public BaseActivity			activity;

	public OfflineDataHelper	offlineDataHelper;

	public class ViewHolder extends RecyclerView.ViewHolder {

		public SimpleDraweeView	imageView;

		public TextView			nameText;

		public ViewHolder(View itemView) {
			super(itemView);
			imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_playlist);
			nameText = (TextView) itemView.findViewById(R.id.tv_playlist_name);
			TextView tvSongCount = (TextView) itemView.findViewById(R.id.tv_song_count);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!Login.isPremium()) {
						showPremiumMsg(itemView.getContext());
					} else {
						// After notifyDataSetChanged a holder may have no position. In that case
						// the tap is dropped instead of calling playLists.get(-1).
						if (getLayoutPosition() == RecyclerView.NO_POSITION) {
							return;
						}
						new OfflinePlayList(activity, playLists.get(getLayoutPosition())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				}
			});
		}
	}

	public OfflinePlayListAdapter(BaseActivity activity, List<PlayList> playLists) {
		this.playLists = playLists;
		this.activity = activity;
		offlineDataHelper = OfflineDataHelper.getDataHelper(activity);
	}

	/**
	 * Sends the message as a local broadcast with action com.melveren.muzik.showpremium, for a
	 * receiver to show.
	 */
	public static void showPremiumMsg(Context context) {
		String msg = context.getString(R.string.offline_premium_msj);
		Intent msgIntent = new Intent("com.melveren.muzik.showpremium");
		msgIntent.putExtra("msg", msg);
		LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the fragment can create the adapter before any list
		// has loaded.
		return playLists == null ? 0 : playLists.size();
	}

	public void setPlayList(List<PlayList> playLists) {
		this.playLists = playLists;
		// Rebinds every row, because no change details are given.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PlayList playList = playLists.get(position);
		holder.nameText.setText(playList.getName());
		// Each playlist needs an image whose large path parses as a URI; the drawee loads from
		// that URI.
		holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_offline_playlist_list_item, parent, false);
		return new ViewHolder(v);

	}

	/**
	 * Background task for one tapped playlist. It shows a dialog, reads the songs, attaches them
	 * to the playlist, and starts the song list screen.
	 */
	public class OfflinePlayList extends AsyncTask<Void, Void, List<Song>> {
		public BaseActivity		activity;

		public PlayList			playList;

		public LoadingDialog	loadingDialog;

		public OfflinePlayList(BaseActivity activity, PlayList playList) {
			this.activity = activity;
			this.playList = playList;
		}

		@Override
		public List<Song> doInBackground(Void... voids) {
			// The string id is parsed as an int, so a non-numeric id throws NumberFormatException
			// on the pool thread.
			List<Song> songList = offlineDataHelper.getOfflineDownloadListSong(Integer.parseInt(playList.getId()));
			return songList;
		}

		@Override
		public void onPreExecute() {
			// Added before the background work starts. It cannot be cancelled, both through
			// setCancelable and through the "iscancelable" argument, and commitAllowingStateLoss
			// lets the add go through even after the activity has saved its state.
			loadingDialog = new LoadingDialog();
			loadingDialog.setCancelable(false);
			Bundle bundle = new Bundle();
			bundle.putBoolean("iscancelable", false);
			loadingDialog.setArguments(bundle);
			FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
			ft.add(loadingDialog, "Dialog");
			ft.commitAllowingStateLoss();
		}

		@Override
		public void onPostExecute(List<Song> songList) {
			// The dialog is dismissed first. The playlist, now carrying its songs, is then sent to
			// SongListActivity with content type 2.
			if (loadingDialog != null) {
				loadingDialog.dismissAllowingStateLoss();
			}
			playList.setSongList(songList);
			Intent intent = new Intent(activity, SongListActivity.class);
			intent.putExtra(SongListActivity.playlistKey, playList);
			intent.putExtra("content_type", 2);
			activity.startActivity(intent);
		}
	}
}
