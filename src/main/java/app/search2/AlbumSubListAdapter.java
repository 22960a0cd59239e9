/*
 * Shows albums with their name, performer and picture, and opens the tapped album through
 * AlbumInfo.getAlbumInfo. When a non-empty query is set, the tap also saves the album to the
 * search history and sends a local broadcast with the search action. The query can come with the
 * list or through setQuery later. It is read only on a tap, so changing it needs no refresh.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import java.util.List;

import app.base.BaseActivity;
import app.search3.SearchHistoryDb;

/**
 * The album rows inside the album section. Tapping a row opens that album.
 */
public class AlbumSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Album> albums;
    public Context context;
    public String query;

    /**
     * Starts with no list, so getItemCount reports 0 until setAlbums supplies one.
     */
    public AlbumSubListAdapter(Context context) {
        this.context = context;
    }

    public AlbumSubListAdapter(Context context, List<Album> albums, String query) {
        this.albums = albums;
        this.context = context;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public void setAlbums(List<Album> albums) {
        // A null list is ignored, which leaves the current rows in place instead of clearing them.
        if (albums == null) {
            return;
        }
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumSubListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_album_result_sub_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumSubListViewHolder viewHolder = (AlbumSubListViewHolder) holder;
        Album album = albums.get(position);
        viewHolder.nameView.setText(album.getName());
        if (album.getPerformer() != null) {
            viewHolder.performerView.setText(album.getPerformer().getName());
        }
        if (album.getImage() != null) {
            Glide.with(context).load(album.getImage().getPathLarge()).into(viewHolder.imageView);
        }
    }

    public class AlbumSubListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView performerView;
        public ImageView imageView;

        public AlbumSubListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.txtSearchAlbumResultSubListItemName);
            this.performerView = itemView.findViewById(R.id.txtSearchAlbumResultSubListItemPerformerName);
            this.imageView = itemView.findViewById(R.id.imgSearchAlbumResultSubListItemImage);

            // The click listener is registered once per holder rather than on every bind, so
            // openAlbum looks up the position at tap time.
            itemView.setOnClickListener(this::openAlbum);
        }

        private void openAlbum(View view) {
            // During a pending layout change the position can be NO_POSITION, which is -1, and
            // albums.get rejects that with IndexOutOfBoundsException.
            Album album = albums.get(getAbsoluteAdapterPosition());
            // context must be a BaseActivity, or this cast and the ones below throw
            // ClassCastException.
            AlbumInfo.getAlbumInfo((BaseActivity) context, album.getId(), query, null);
            // With a null or empty query the album still opens, but nothing is saved and no
            // broadcast is sent.
            if (query != null && !query.equals("")) {
                // An album without an image is stored with an empty picture path; the remaining
                // arguments are fixed for every album entry.
                SearchHistoryDb.getInstance((BaseActivity) context).addKeyword(album.getName(), album.getImage() != null ? album.getImage().getPathMaxi() : "", "Albüm", 2, album.getId(), "", false);
                LocalBroadcastManager.getInstance((BaseActivity) context).sendBroadcast(new Intent("com.melveren.muzik.search"));
            }
        }
    }
}
