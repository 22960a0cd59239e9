/*
 * Shows playlists as RecyclerView rows with a name, a second text line and a large Glide image.
 * Tapping a row's container opens the playlist by id through PlayListInfo. The same tap always
 * adds the playlist to SearchHistoryDb and sends a local broadcast, whatever the query. Rows come
 * from a shared list field that setPlaylists replaces. The click path casts context to
 * BaseActivity.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;

import java.util.List;

import app.base.BaseActivity;
import app.search3.SearchHistoryDb;

public class PlaylistSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String query;
    /**
     * May be null after the one-argument constructor; getItemCount then reports zero rows.
     */
    public List<PlayList> playlists;

    public PlaylistSubListAdapter(Context context) {
        this.context = context;
    }

    public PlaylistSubListAdapter(Context context, List<PlayList> playlists) {
        this.playlists = playlists;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return playlists == null ? 0 : playlists.size();
    }

    public void setPlaylists(List<PlayList> playlist) {
        // A null argument is ignored, so the current rows stay and no refresh runs.
        if (playlist != null){
            this.playlists = playlist;
            // Rebinds every row, because no item-level change is computed.
            notifyDataSetChanged();
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaylistSubListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_playlist_result_sub_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaylistSubListViewHolder viewHolder = (PlaylistSubListViewHolder) holder;
        viewHolder.nameView.setText(playlists.get(position).getName());
        viewHolder.performerView.setText(playlists.get(position).getName());
        // Expects each playlist to carry a non-null image object.
        Glide.with(context).load(playlists.get(position).getImage().getPathLarge()).into(viewHolder.imageView);
    }

    public class PlaylistSubListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView performerView;
        public ImageView imageView;
        public ImageView actionView;
        public ConstraintLayout container;

        public PlaylistSubListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.txtSearchPlaylistResultSubListItemSongName);
            this.performerView = (TextView) itemView.findViewById(R.id.txtSearchPlaylistResultSubListItemPerformerName);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgSearchPlaylistResultSubListItemImage);
            this.actionView = (ImageView) itemView.findViewById(R.id.imgSearchPlaylistResultSubListItemAction);

            container = itemView.findViewById(R.id.lytListSection);
            // Only the lytListSection container takes the tap, so touches elsewhere in the row,
            // such as on the action icon, don't open the playlist.
            container.setOnClickListener(this::openPlaylist);
        }

        private void openPlaylist(View view) {
            int position = getAbsoluteAdapterPosition();
            // The position is NO_POSITION (-1) while the holder is being removed or awaiting
            // layout; returning here keeps playlists.get from being called with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PlayList playList = playlists.get(position);
            PlayListInfo.getPlaylistInfo((BaseActivity) context, playList.getId());
            // Stores type 4 and the large image path, and runs on every tap, with no check on the
            // query.
            SearchHistoryDb.getInstance((BaseActivity) context).addKeyword(playList.getName(), playList.getImage().getPathLarge(), "Liste", 4, playList.getId(), "", false);
            LocalBroadcastManager.getInstance((BaseActivity) context).sendBroadcast(new Intent("com.melveren.muzik.search"));
        }
    }
}
