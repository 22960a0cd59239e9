/*
 * Shows a playlist's songs in a RecyclerView and turns row gestures into playback, selection,
 * reordering and menu actions. onBindViewHolder fills each recycled row and attaches fresh
 * listeners bound to that row's song; checkbox changes flip the song's own checked flag, keep
 * selectedSongs in step and call the SongEventListener. Drag and swipe callbacks from the touch
 * helper edit the songs list in place and send the matching item notifications. Row styling and
 * offline status come from shared helpers in app.list.SongListAdapter and OfflineStatusManager.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.view.EqualizerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.list.Refreshable;
import app.list.SongPopupMenu;
import app.list.SongSelectionListener;
import app.recycler.touch.DragStartListener;
import app.recycler.touch.ItemTouchListener;
import app.util.DeviceUtils;
import offline.OfflineStatusManager;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> implements Refreshable, ItemTouchListener {
	public BaseActivity context;
	public List<Song> songs;
	public final String playlistId;
	public final SongSelectionListener playbackSource;
	public final SongEventListener actionListener;
	public final DragStartListener dragHelper;
	public boolean showQuality;
	/**
	 * Holds the songs whose checkbox is set, in the order they were checked; each toggle adds or
	 * removes exactly one entry.
	 */
	public final List<Song> selectedSongs = new ArrayList<>();


	public SongListAdapter(BaseActivity context,
						   List<Song> data,
						   String playlistId,
						   SongSelectionListener playbackSource,
						   SongEventListener actionListener,
						   DragStartListener dragHelper,
						   boolean showQuality) {
		this.context = context;
		this.songs = data;
		this.playlistId = playlistId;
		this.playbackSource = playbackSource;
		this.actionListener = actionListener;
		this.dragHelper = dragHelper;
		this.showQuality = showQuality;
	}


	@Override
	public int getItemCount() {
		// A null list shows an empty RecyclerView instead of failing.
		return songs == null ? 0 : songs.size();
	}


	@Override
	public void onBindViewHolder(final SongViewHolder holder, int pos) {
		final Song song = songs.get(pos);

		holder.songName.setText(song.getName());
		holder.performerName.setText(song.getPerformer().getName());
		// These helpers live in app.list.SongListAdapter, a different class with the same simple
		// name, hence the full qualification.
		String coverStr = app.list.SongListAdapter.getCoverUrl(song);
		holder.coverImage.setImageURI(Uri.parse(coverStr));
		app.list.SongListAdapter.updateExplicitBadge(holder.sansurIcon, song);

		// detach the recycled row's listener so restoring the state does not toggle the previous song
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(songs.get(pos).isChecked());

		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// The song's stored flag decides the direction, not the isChecked argument, so the
				// model and selectedSongs flip together each time.
				if (song.isChecked()) {
					song.setChecked(false);
					SongListAdapter.this.selectedSongs.remove(song);

					SongListAdapter.this.actionListener.onSongStopped(song);

				} else {
					song.setChecked(true);
					SongListAdapter.this.selectedSongs.add(song);

					SongListAdapter.this.actionListener.onSongStarted(song);
				}

			}
		});

		// Listeners are set again on every bind because the holder is reused for other songs; each
		// lambda captures the song bound in this call.
		holder.itemView.setOnClickListener(view -> playSong(song, view));

		// Only ACTION_DOWN starts the drag; returning false from handleRowTouch leaves the event
		// unconsumed for other handlers.
		holder.moveButton.setOnTouchListener((v, event) -> handleRowTouch(holder, v, event));

		holder.moreButton.setOnClickListener(view -> showMoreMenu(holder, song, view));

		// Applies the per-song row look, with showQuality passed through to the helper.
		app.list.SongListAdapter.highlightRow(this.context, song, holder.rootView, true, this.showQuality);
		app.list.SongListAdapter.hideCountView(this.context, song, holder.hdBadge);

		// Done last so the offline state overrides what the helpers above set on the same row
		// view.
		OfflineStatusManager.getInstance(this.context).updateSongView(song.getId(), holder.rootView, null);
	}

	private void playSong(Song song, View view) {

		// Playback counts as possible when the network is up and offline mode is off, or when the
		// song is already downloaded; otherwise an error dialog is shown.
		if ((DeviceUtils.isNetworkAvailable(view.getContext()) && !SessionManager.getInstance(view.getContext()).isOfflineMode())
				|| OfflineStatusManager.getInstance(view.getContext()).isSongOfflineReady(song.getId())) {
			SongListAdapter.this.actionListener.onFlagChanged(true);
		} else {
			String msg = view.getContext().getString(R.string.offline_song_not_downloaded_successfully);
			DialogHelper.showErrorDialog(context, msg);
		}

		// Playback is requested in both cases, with the same "0" and empty referrer arguments
		// StreamLoader uses when replaying a song.
		PlayerManager.getInstance(view.getContext()).playSong(song, "0", "");
		// The redraw waits 500 ms so the player has time to switch songs before highlightRow marks
		// the current one.
		new Handler().postDelayed(() -> refreshList(), 500);
	}

	private void refreshList() {
		notifyDataSetChanged();
	}

	private boolean handleRowTouch(SongViewHolder holder, View v, MotionEvent event) {
		int action = androidx.core.view.MotionEventCompat.getActionMasked(event);
		if (action == MotionEvent.ACTION_DOWN) {
			dragHelper.onStartDrag(holder);
		}

		return false;
	}

	private void showMoreMenu(SongViewHolder holder, Song song, View view) {
		SongPopupMenu popup = new SongPopupMenu(context,
				holder.moreButton,
				song,
				playlistId,
				null,
				playbackSource);
		popup.show();
	}

	@Override
	public SongViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
		// only so its layout parameters apply.
		View v = inflater.inflate(R.layout.rv_songlist_item, parent, false);

		return new SongViewHolder(v);
	}

	@Override
	public void refresh() {
		notifyDataSetChanged();
	}


	@Override
	public void onItemDismiss(int position) {
		// The list is the one passed in or set through setSongs, so a swipe removes the song from
		// the caller's list too.
		songs.remove(position);
		notifyItemRemoved(position);
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Removing and reinserting matches notifyItemMoved for any distance. A jump from 1 to 4
		// shifts songs 2 through 4 up by one, as the view shows.
		songs.add(toPosition, songs.remove(fromPosition));
		notifyItemMoved(fromPosition, toPosition);

		return true;
	}

	public void setSongs(List<Song> songs) {
		// Only swaps the reference; the caller must call refresh afterwards for the view to show
		// the new list.
		this.songs = songs;
	}

	public static class SongViewHolder extends RecyclerView.ViewHolder {
		public View rootView;

		public TextView songName;
		public TextView performerName;
		public TextView hdBadge;

		public SimpleDraweeView coverImage;

		public ImageView moveButton;
		public EqualizerView equalizerView;
		public AppCompatCheckBox checkBox;
		public ImageButton moreButton;
		public ImageView sansurIcon;

		/**
		 * Looks each child view up once per inflated row so binds can reuse the references.
		 */
		public SongViewHolder(View itemView) {
			super(itemView);

			rootView = itemView;
			songName = (TextView) rootView.findViewById(R.id.tv_song_name);
			performerName = (TextView) rootView.findViewById(R.id.tv_performer_name);
			hdBadge = (TextView) rootView.findViewById(R.id.tv_hd);

			coverImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_song);
			moveButton = (ImageView) rootView.findViewById(R.id.ibtn_move_song);
			equalizerView = (EqualizerView) rootView.findViewById(R.id.equalizer_view);
			checkBox = (AppCompatCheckBox) rootView.findViewById(R.id.checkBoxPlaylist);
			moreButton = (ImageButton) rootView.findViewById(R.id.ibtn_song_list_more);
			sansurIcon = (ImageView) rootView.findViewById(R.id.img_sansur_S);
		}
	}
}
