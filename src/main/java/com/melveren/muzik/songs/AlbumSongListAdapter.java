/*
 * Extends the song list adapter with one extra row after the songs that shows the album's label.
 * getItemCount adds one to the filtered song count, and getItemViewType marks the last position as
 * the label row. onCreateViewHolder and onBindViewHolder pick the label layout for that type and
 * hand every other row to the song handling inherited from SongListAdapter.
 */
package com.melveren.muzik.songs;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;

import java.util.List;

public class AlbumSongListAdapter extends SongListAdapter {

    /**
     * Row type of the label row; song rows use type 0.
     */
    public int LABEL_ITEM_TYPE = 1;
    public Album album;

    public AlbumSongListAdapter(BaseActivity baseActivity, List<Song> songList, String categoryId, String categoryName, Album album) {
        super(baseActivity, songList, categoryId, categoryName);

        this.album = album;

    }

    @Override
    public int getItemCount() {
        if (filteredSongList == null) {
            return 0;
        } else {
            // One extra position for the label row: 12 filtered songs give 13 rows, with the label
            // at position 12.
            return filteredSongList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The label row is the position equal to the filtered song list's size. Every other position
        // is bound as a song.
        if (position == filteredSongList.size()) {
            return LABEL_ITEM_TYPE;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == LABEL_ITEM_TYPE) {
            AlbumLabelViewHolder labelViewHolder = (AlbumLabelViewHolder) viewHolder;
            /*bind album label*/
            if (!TextUtils.isEmpty(album.getLabel())) {
                labelViewHolder.labelView.setText(album.getLabel());
            }

        } else {
            super.onBindViewHolder(viewHolder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == LABEL_ITEM_TYPE) {
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.rv_song_item_album_label, viewGroup, false);
            return new AlbumLabelViewHolder(view);
        } else {
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.rv_song_item, viewGroup, false);
            // Song rows reuse the holder type inherited from SongListAdapter, with the plain song
            // row layout.
            return new ViewHolder(view);
        }

    }

    /**
     * An inner class, so each instance is tied to an adapter instance.
     */
    public class AlbumLabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public AlbumLabelViewHolder(View itemView) {
            super(itemView);

            this.labelView = itemView.findViewById(R.id.tv_album_label);
        }
    }

}
