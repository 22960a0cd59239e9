/*
 * Shows albums with only a cover and a title, built with view binding instead of findViewById, and
 * opens the tapped album through AlbumInfo. The list may be null, and then no rows are shown.
 * setAlbumList replaces the list reference that getItemCount and onBindViewHolder read.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.RvAlbumItem2Binding;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import java.util.List;

public class AlbumListAdapter2 extends RecyclerView.Adapter<AlbumListAdapter2.ViewHolder> {

    public BaseActivity activity;
    public List<Album> albums;

    public AlbumListAdapter2(BaseActivity activity, List<Album> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        if (albums == null) {
            return 0;
        } else {
            return albums.size();
        }
    }

    /**
     * This only swaps the reference, so the caller has to notify the adapter before the rows
     * change.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albums = albumList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Album album = albums.get(position);

        holder.albumName.setText(album.getName());
        holder.cover.setImageURI(Uri.parse(album.getImage().getPathMaxi()));

        // The listener is replaced on each bind, so a recycled row opens the album it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumInfo.getAlbumInfo(activity, album.getId(), null, null);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the activity's context and does not attach to parent, because RecyclerView
        // adds the row itself.
        RvAlbumItem2Binding binding = RvAlbumItem2Binding.inflate(LayoutInflater.from(activity), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Holds the binding's root and the two views that onBindViewHolder fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView albumName;
        public SimpleDraweeView cover;

        public ViewHolder(RvAlbumItem2Binding binding) {
            super(binding.getRoot());

            this.itemView = binding.getRoot();
            this.albumName = binding.tvAlbumName;
            this.cover = binding.ivAlbum;
        }
    }

}
