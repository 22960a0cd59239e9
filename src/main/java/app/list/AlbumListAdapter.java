/*
 * Shows albums as rows with a cover image, name and release date, and opens the album's details
 * when a row is tapped. The adapter reads the public albums list directly, so its size and order
 * decide the rows. onCreateViewHolder inflates a row that the holder wires to its three views, and
 * onBindViewHolder fills those views and attaches the tap handler.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import app.base.BaseActivity;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumViewHolder> {
    /**
     * Kept by reference and read on every count and bind, so changes to it appear only after the
     * adapter is notified.
     */
    public List<Album> albums;

    public AlbumListAdapter(List<Album> albums) {
        this.albums = albums;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.performer_info_album_item, parent, false);
        return new AlbumViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(final AlbumListAdapter.AlbumViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(albums.get(position).getImage().getPathLarge()).into(holder.cover);
        holder.cover.setTag(position);
        holder.nameText.setText(albums.get(position).getName());
        holder.dateText.setText(albums.get(position).getReleaseDate());


        // This replaces the listener set in the holder's constructor, so taps on a bound row land
        // here; the position is read at tap time, so a row that has moved still opens its own
        // album.
        holder.itemView.setOnClickListener(v -> {
            // The row's context must be a BaseActivity, or this cast throws ClassCastException.
            BaseActivity activity = (BaseActivity)holder.itemView.getContext();
            AlbumInfo.getAlbumInfo(activity, albums.get(holder.getBindingAdapterPosition()).getId(), null,
                    albums.get(holder.getBindingAdapterPosition()).getRecomId());
        });

    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView cover;
        public TextView nameText;
        public TextView dateText;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_album);
            nameText = itemView.findViewById(R.id.tv_performer_album_name);
            dateText = itemView.findViewById(R.id.tv_performer_album_date);

            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View v) {

        }
    }

}
