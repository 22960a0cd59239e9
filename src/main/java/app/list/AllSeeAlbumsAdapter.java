/*
 * Binds a list of albums to rows that show name, performer name and cover image, and opens the
 * album's info screen when a row is tapped. AlbumDetailAdapter uses it for its horizontal
 * other-albums row.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

public class AllSeeAlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Album> albums = new ArrayList<>();

    public AllSeeAlbumsAdapter(Context context, List<Album> albums) {
        // The passed list replaces the default empty list. A null list is allowed and counts as
        // zero rows.
        this.albums = albums;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albuMViewHolder = (AlbumViewHolder) holder;
        // Each album must have a performer and an image, since both are dereferenced. Glide loads
        // the cover from the large image path.
        albuMViewHolder.nameView.setText(albums.get(position).getName());
        albuMViewHolder.performerView.setText(albums.get(position).getPerformer().getName());
        Glide.with(context).load(albums.get(position).getImage().getPathLarge()).into(albuMViewHolder.coverView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AlbumViewHolder(inflater.inflate(R.layout.all_see_album_list_item, parent, false));
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, performerView;
        public ImageView coverView;
        public ImageView actionView;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txtAllSeeAlbumSongName);
            performerView = itemView.findViewById(R.id.txtAllSeeAlbumPerformerName);
            coverView = itemView.findViewById(R.id.imgAllSeeAlbumItemImage);
            actionView = itemView.findViewById(R.id.imgAllSeeAlbumItemAction);

            // The listener is attached once per holder, and the album is looked up only when the
            // row is clicked.
            itemView.setOnClickListener(view -> openAlbumInfo(view));
        }

        private void openAlbumInfo(View view) {
            // The absolute adapter position is read at click time, so the album matches the row as
            // it stands then. context must be a BaseActivity for the cast below;
            // AlbumDetailAdapter passes its activity.
            int pos = getAbsoluteAdapterPosition();
            Album album = albums.get(pos);
            // Passes an empty string as the third argument, followed by the album's getRecomId
            // value.
            AlbumInfo.getAlbumInfo((BaseActivity) context, album.getId(), "", album.getRecomId());
        }
    }
}
