/*
 * Lists playlists with an image and name in a RecyclerView. Tapping a row sends a playlist request
 * for that playlist's id through ApiRequest. The reply goes to a new PlaylistSongsCallback tied to
 * the tapped view holder, which opens the song list. The adapter keeps the caller's list, so any
 * change to it needs a notify call to show.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayList;

import java.util.List;

public class PlaylistAdapter2  extends RecyclerView.Adapter<PlaylistAdapter2.PlaylistViewHolder> {

    public List<PlayList> playlists;
    public Context context;
    /**
     * Takes a BaseActivity but stores it only as a Context, which Glide then uses for loading.
     */
    public PlaylistAdapter2(BaseActivity context, List<PlayList> playlists) {

        this.playlists = playlists;
        this.context = context;
    }

    @Override
    public PlaylistAdapter2.PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.according_to_muud_selected_list_item, parent, false);
        return new PlaylistAdapter2.PlaylistViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView descriptionView;
        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgSelectedTagListPlayListImage);
            titleView = itemView.findViewById(R.id.txtPlaylistTitle);
            descriptionView = itemView.findViewById(R.id.txtPlaylistDesctiption);

        }
    }

    private void openPlaylist(PlaylistViewHolder playlistViewHolder, PlayList playlist, View v){
        // A new callback for each tap ties the reply to the tapped row's holder, whose view
        // context is used for the request and later for the next screen.
        PlaylistSongsCallback playlistSongsCallback = new PlaylistSongsCallback(this, playlistViewHolder);
        new ApiRequest(playlistViewHolder.itemView.getContext(), playlistSongsCallback).request(RequestBodies.playlistRequest (playlist.getId()), ApiEndpoints.playlist);

    }



    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder playlistViewHolder, int i) {


        PlayList playlist = playlists.get(i);


        // Uses the large image path, so every playlist needs a non-null image.
        Glide.with(context).load(playlist.getImage().getPathLarge()).into(playlistViewHolder.thumbnail);

        playlistViewHolder.titleView.setText(playlist.getName());
        playlistViewHolder.descriptionView.setText(playlist.getName());
        // The listener captures the playlist bound now and is replaced on each rebind, so a
        // recycled holder opens its current item.
        playlistViewHolder.itemView.setOnClickListener( view -> openPlaylist(playlistViewHolder, playlist, view));
    }
}
