/*
 * Backs a RecyclerView for editing a song list: each row shows the song's name, performer and
 * cover, a check box that marks it, and a handle that starts a drag. A click on the check box
 * flips the Song's own checked flag, keeps selectedSongs in step and reports the change to the
 * SongSelectionListener. A touch on the handle goes to the DragStartListener, and the
 * ItemTouchListener callbacks onItemMove and onItemDismiss then swap or remove entries in the
 * songs list and notify exactly that change. refresh redraws every row.
 */
package app.adapter3;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Song;

import app.base.BaseActivity;
import app.list.Refreshable;
import app.list.SongListAdapter;
import offline.OfflineStatusManager;
import app.recycler.touch.DragStartListener;
import app.recycler.touch.ItemTouchListener;
import app.selection.SongSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.view.MotionEventCompat;

public class EditSongsAdapter extends RecyclerView.Adapter<EditSongsAdapter.EditSongViewHolder> implements Refreshable, ItemTouchListener {

    public final DragStartListener clickHandler;
    public final SongSelectionListener selectionListener;
    /**
     * The constructor always replaces this default and listTitle's with the values it is given.
     */
    public String sortOrder = "0";
    public String listTitle = "Çalma Listesi";
    public BaseActivity activity;
    /**
     * Held by reference, not copied, so the swaps and removals below change the caller's list too.
     */
    public List<Song> songs;

    /**
     * Starts empty, so songs already flagged as checked when passed in are missing from it until
     * they are toggled off and on again.
     */
    public final List<Song> selectedSongs = new ArrayList<>();


    public EditSongsAdapter(BaseActivity activity, List<Song> songs,String sortOrder,String listTitle,DragStartListener clickHandler, SongSelectionListener selectionListener) {
        this.activity = activity;
        this.songs = songs;
        this.sortOrder = sortOrder;
        this.listTitle = listTitle;
        this.clickHandler = clickHandler;
        this.selectionListener = selectionListener;
    }

    /**
     * The Song's checked flag decides the branch: a checked song is unchecked, removed from
     * selectedSongs and reported as deselected, and an unchecked one gets the reverse.
     * notifyDataSetChanged only schedules a rebind, so rows are still redrawn with the flag as it
     * stands after this method returns.
     */
    private void toggleSelection(Song song, View v) {
        notifyDataSetChanged();

        if (song.isChecked()) {
            song.setChecked(false);
            selectedSongs.remove(song);
            selectionListener.onSongDeselected(song);
        } else {
            song.setChecked(true);
            selectedSongs.add(song);
            selectionListener.onSongSelected(song);
        }
    }

    /**
     * Starts a drag when MotionEventCompat.getActionMasked(event) equals ACTION_DOWN on the handle. Returning false leaves
     * the event unconsumed.
     */
    private boolean onTouchHandle(EditSongViewHolder holder, View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            clickHandler.onStartDrag(holder);
        }
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed before notifying, so getItemCount already gives the new size when
        // RecyclerView reacts to the removal.
        songs.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two entries: with songs [A, B, C], a move from 0 to
        // 1 gives [B, A, C].
        Collections.swap(songs, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the caller the move was applied.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one instead of failing.
        if (songs == null)
            return 0;

        return songs.size();
    }

    @Override
    public void onBindViewHolder(EditSongViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.songNameView.setText(song.getName());
        holder.performerView.setText(song.getPerformer().getName());
        // SongListAdapter builds the cover URL, and it is parsed into a Uri because that is what
        // SimpleDraweeView loads.
        holder.coverView.setImageURI(Uri.parse(SongListAdapter.getCoverUrl(song)));
        // Both branches are needed because holders are recycled: a box left checked by an earlier
        // song must be cleared for an unchecked one.
        if (songs.get(position).isChecked()){
            holder.deleteCheckBox.setChecked(true);
        }else {
            holder.deleteCheckBox.setChecked(false);
        }

        // The listener is set again on every bind so that it captures this position's song, not
        // the song a recycled holder showed before.
        holder.deleteCheckBox.setOnClickListener(v -> toggleSelection(song, v));

        SongListAdapter.hideCountView(activity, song, holder.hdView);

        // The shared OfflineStatusManager updates this row by song id.
        OfflineStatusManager.getInstance(activity).updateSongView(song.getId(), holder.itemView, null);

        // The lambda captures this holder, so the drag starts on the row whose handle was touched.
        holder.handleView.setOnTouchListener((v, event) -> onTouchHandle(holder, v, event));

    }

    @Override
    public EditSongViewHolder onCreateViewHolder(ViewGroup parent, int view) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing the parent with attachToRoot false gives the row its layout params, and
        // RecyclerView attaches the view itself.
        View playlistView = inflater.inflate(R.layout.rv_edit_song_item, parent, false);

        EditSongViewHolder holder = new EditSongViewHolder(playlistView);

        return holder;
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up its child views once at creation, so each bind only sets values.
     */
    public class EditSongViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public TextView songNameView;
        public TextView performerView;
        public TextView songCountView;
        public TextView hdView;
        public SimpleDraweeView coverView;
        public ImageView handleView;
        public CheckBox deleteCheckBox;

        public ImageView sansurView;

        public EditSongViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            songNameView = (TextView) itemView.findViewById(R.id.tv_song_name);
            performerView = (TextView) itemView.findViewById(R.id.tv_performer_name);
            songCountView = (TextView) itemView.findViewById(R.id.tv_song_count);
            hdView = (TextView) itemView.findViewById(R.id.tv_hd);

            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_song);

            handleView = (ImageView) itemView.findViewById(R.id.iv_handle);
            deleteCheckBox = (CheckBox) itemView.findViewById(R.id.ibtn_delete);

            sansurView = (ImageView) itemView.findViewById(R.id.img_sansur_S);

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            getLayoutPosition();
        }
    }
}
