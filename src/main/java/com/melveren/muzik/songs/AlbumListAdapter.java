/*
 * Shows albums as rows with a cover, title, performer and release date, and opens the tapped album
 * through AlbumInfo. onCreateViewHolder inflates one row layout, and the ViewHolder looks up its
 * four views once. onBindViewHolder then fills those views from the Album at that position. The
 * adapter reads the list it was given directly, so changes to that list appear only after the
 * caller notifies the adapter.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {

    public BaseActivity activity;
    public List<Album> albums;

    public AlbumListAdapter(BaseActivity activity, List<Album> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The list must hold an item at every position below albums.size(), which is the count
        // getItemCount reports.
        final Album album = albums.get(position);

        holder.albumName.setText(album.getName());
        holder.performerName.setText(album.getPerformer().getName());
        holder.releaseDate.setText(album.getReleaseDate());
        // The cover is loaded from the largest image path, parsed as a URI.
        holder.cover.setImageURI(Uri.parse(album.getImage().getPathMaxi()));

        // A new listener is set on every bind, so a recycled row opens the album it now shows
        // rather than the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumInfo.getAlbumInfo(activity, album.getId(), null, null);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        view = inflater.inflate(R.layout.rv_album_item, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Caches the row's child views so that binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView albumName, performerName;
        public SimpleDraweeView cover;
        public TextView releaseDate;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.albumName = itemView.findViewById(R.id.tv_album_name);
            this.performerName = itemView.findViewById(R.id.tv_performer_name);
            this.cover = itemView.findViewById(R.id.iv_album);
            this.releaseDate = itemView.findViewById(R.id.tv_album_date);
        }
    }

}
