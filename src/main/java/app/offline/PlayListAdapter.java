/*
 * Shows offline playlists in a RecyclerView and, when a row is tapped, loads that playlist's
 * stored songs off the main thread before opening the song list screen. Each row shows the name
 * and a cover loaded by Glide, with a placeholder drawable while loading or when there is no
 * image. The click listener checks premium status first, then starts a LoadPlaylistSongsTask. That
 * task adds a non-cancelable loading dialog, reads the songs from OfflineManager in the
 * background, then dismisses the dialog and starts SongListActivity. The songs ride inside the
 * playlist extra rather than in a separate list extra.
 */
package app.offline;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import java.util.List;

import app.base.BaseActivity;
import com.melveren.muzik.webservice.LoadingDialog;
import offline.OfflineManager;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder> {

	/**
	 * May be null, for example when the search adapter is created before any results exist.
	 * getItemCount then reports 0 until setPlaylists supplies a list.
	 */
	private List<PlayList> playlists;

	private OfflineManager store;

	private BaseActivity context;

	public PlayListAdapter(BaseActivity context, List<PlayList> playlists) {

		this.playlists = playlists;
		this.context = context;
		this.store = OfflineManager.getInstance(context);
	}

	class PlayListViewHolder extends RecyclerView.ViewHolder {

		private SimpleDraweeView coverImage;
		private TextView nameText;
		private TextView countText;
		private View view;

		public PlayListViewHolder(View view) {
			super(view);

			this.view = view;
			this.coverImage = view.findViewById(R.id.iv_playlist);
			this.nameText = view.findViewById(R.id.tv_playlist_name);
			this.countText = view.findViewById(R.id.tv_song_count);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The premium check comes first, so non-premium users only receive the prompt
					// broadcast and nothing is loaded.
					if (!Login.isPremium()) {
						showPremium(v.getContext());
						return;
					}

					// Guards against taps on a row that is being removed or is not yet laid out.
					// Using NO_POSITION as an index would throw.
					if (getLayoutPosition() == RecyclerView.NO_POSITION) {
						return;
					}

					// The playlist is read from the current list at tap time, so after
					// setPlaylists a tap opens the item from the new list.
					new LoadPlaylistSongsTask(context, playlists.get(getLayoutPosition())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}

			});

		}

	}

	private class LoadPlaylistSongsTask extends AsyncTask<Void, Void, List<Song>> {

		private LoadingDialog progressDialog;

		private BaseActivity context;

		private PlayList playlist;

		public LoadPlaylistSongsTask(BaseActivity context, PlayList playlist) {

			this.context = context;
			this.playlist = playlist;
		}

		@Override
		protected List<Song> doInBackground(Void... voids) {

			// Playlist ids are held as Strings. A non-numeric id throws NumberFormatException
			// inside the worker thread.
			return store.getPlaylistSongs(Integer.parseInt(this.playlist.getId()));
		}

		@Override
		protected void onPostExecute(List<Song> songs) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Sets the songs on the playlist object itself, so the playlist extra below carries
			// them to SongListActivity.
			this.playlist.setSongList(songs);

			Intent intent = new Intent(context, SongListActivity.class);
			intent.putExtra(SongListActivity.playlistKey, this.playlist);
			// The offline flag is passed as the String "true", not as a boolean.
			intent.putExtra(SongListActivity.offlineKey, "true");
			intent.putExtra("content_type", 2);
			context.startActivity(intent);
		}

		@Override
		protected void onPreExecute() {

			progressDialog = new LoadingDialog();
			progressDialog.setCancelable(false);

			Bundle bundle = new Bundle();

			bundle.putBoolean("iscancelable", false);
			progressDialog.setArguments(bundle);

			FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
			transaction.add(progressDialog, "Dialog");
			// commitAllowingStateLoss keeps the dialog from throwing if the activity has already
			// saved its state. onPostExecute dismisses it once the songs are loaded.
			transaction.commitAllowingStateLoss();

		}

	}

	@Override
	public PlayListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_offline_playlist_list_item, viewGroup, false);

		return new PlayListViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(PlayListViewHolder viewHolder, int i) {

		PlayList playlist = playlists.get(i);

		viewHolder.nameText.setText(playlist.getName());
		// Without an image, any pending Glide request on this recycled view is cleared first.
		// Otherwise an earlier load could still fill in the placeholder.
		if (playlist.getImage() != null) {
			Glide.with(viewHolder.itemView.getContext()).load(playlist.getImage().getPathLarge()).placeholder(R.drawable.ic_placeholder).into(viewHolder.coverImage);
		} else {
			Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.coverImage);
			viewHolder.coverImage.setImageResource(R.drawable.ic_placeholder);
		}

	}

	@Override
	public int getItemCount() {
		if (playlists == null) {
			return 0;
		}

		return playlists.size();
	}

	/**
	 * Replaces the list reference and redraws every row. Used by the fragment to switch between
	 * the full list and search results.
	 */
	public void setPlaylists(List<PlayList> playlists) {
		this.playlists = playlists;

		notifyDataSetChanged();
	}

	private static void showPremium(Context context) {
		broadcastPremium(context);
	}

	private static void broadcastPremium(Context context) {
		String message = context.getString(R.string.offline_premium_msj);

		// A local broadcast that only in-app receivers registered for this action receive. The
		// localized message travels under "msg".
		Intent intent = new Intent("com.melveren.muzik.showpremium");
		intent.putExtra("msg", message);

		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

}
