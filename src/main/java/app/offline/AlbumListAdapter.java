/*
 * Shows offline albums in a RecyclerView and, when a row is tapped, loads that album's stored
 * songs off the main thread before opening the song list screen. Each row shows the name,
 * performer, release date and cover of the Album at its position. The view holder's click listener
 * checks premium status first, then starts a LoadSongsTask for the tapped album. The task adds a
 * non-cancelable loading dialog, reads the songs from the shared OfflineManager in the background,
 * then dismisses the dialog and starts SongListActivity with the album, its songs and an offline
 * flag.
 */
package app.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import com.melveren.muzik.webservice.LoadingDialog;
import offline.OfflineManager;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumViewHolder> {

	/**
	 * May be null, in which case getItemCount reports 0. setAlbums replaces the whole list and
	 * rebinds every row.
	 */
	private List<Album> albums;

	/**
	 * One OfflineManager instance, fetched once in the constructor and used by every LoadSongsTask
	 * this adapter starts.
	 */
	private OfflineManager store;

	private BaseActivity activity;

	public AlbumListAdapter(BaseActivity activity, List<Album> albums) {

		this.activity = activity;
		this.albums = albums;
		this.store = OfflineManager.getInstance(activity);
	}

	class AlbumViewHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		TextView performerView;
		SimpleDraweeView coverView;
		TextView dateView;
		View view;

		public AlbumViewHolder(View view) {
			super(view);

			this.view = view;

			this.nameView = view.findViewById(R.id.tv_album_name);
			this.performerView = view.findViewById(R.id.tv_performer_name);
			this.coverView = view.findViewById(R.id.iv_album);
			this.dateView = view.findViewById(R.id.tv_album_date);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The premium check runs before the position check, so a non-premium tap only
					// sends the prompt broadcast and loads nothing.
					if (!Login.isPremium()) {
						showPremium(v.getContext());
						return;
					}

					// getLayoutPosition returns NO_POSITION while a row is being removed or is not
					// yet laid out. Indexing albums with it would throw.
					if (getLayoutPosition() == RecyclerView.NO_POSITION) {
						return;
					}

					// THREAD_POOL_EXECUTOR lets loads run in parallel instead of waiting behind
					// other AsyncTasks on the default serial executor.
					new LoadSongsTask(activity, albums.get(getLayoutPosition())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}

			});
		}

	}

	/**
	 * AsyncTask calls onPreExecute and onPostExecute on the main thread and doInBackground on a
	 * worker thread. So the dialog is added before the query starts and is removed only after it
	 * returns.
	 */
	private class LoadSongsTask extends AsyncTask<Void, Void, List<Song>> {

		private LoadingDialog progressDialog;

		private BaseActivity context;

		private Album album;

		public LoadSongsTask(BaseActivity context, Album album) {

			this.context = context;
			this.album = album;
		}

		@Override
		protected List<Song> doInBackground(Void... voids) {

			// The album id is held as a String. A non-numeric id makes parseInt throw
			// NumberFormatException inside the worker thread.
			return store.getAlbumSongs(Integer.parseInt(album.getId()));
		}

		@Override
		protected void onPostExecute(List<Song> songs) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// The songs are attached to the album before it is put into the intent, so the album
			// extra carries them too.
			album.setSongList(songs);

			Intent intent = new Intent(context, SongListActivity.class);
			intent.putExtra(SongListActivity.albumKey, album);
			// The offline flag is passed as the String "true", not as a boolean.
			intent.putExtra(SongListActivity.offlineKey, "true");
			// The cast succeeds only when the stored song list is actually an ArrayList at
			// runtime.
			intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) album.getSongList());
			intent.putExtra("content_type", 3);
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
			// commitAllowingStateLoss avoids the exception a plain commit throws if the activity
			// has already saved its state.
			transaction.commitAllowingStateLoss();

		}

	}

	@Override
	public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_album_item, viewGroup, false);

		return new AlbumViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(AlbumViewHolder viewHolder, int i) {

		Album album = albums.get(i);

		viewHolder.nameView.setText(album.getName());
		// getPerformer() must not be null here, or binding this row throws.
		viewHolder.performerView.setText(album.getPerformer().getName());
		viewHolder.dateView.setText(album.getReleaseDate());
		viewHolder.coverView.setImageURI(Uri.parse(album.getImage().getPathMaxi()));

	}

	@Override
	public int getItemCount() {
		if (albums == null) {
			return 0;
		}

		return albums.size();
	}

	public void setAlbums(List<Album> albums) {
		this.albums = albums;

		notifyDataSetChanged();
	}

	private static void showPremium(Context context) {
		broadcastPremium(context);
	}

	private static void broadcastPremium(Context context) {
		String message = context.getString(R.string.offline_premium_msj);

		// LocalBroadcastManager delivers this only inside the app, to receivers registered for
		// this action. The localized message travels under the "msg" extra.
		Intent intent = new Intent("com.melveren.muzik.showpremium");
		intent.putExtra("msg", message);

		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

}
