/*
 * Shows playlists as rows with a cover image, a name and a formatted duration. Tapping a row
 * fetches that playlist's details from the API, and opens SongListActivity with the playlist only
 * when it has at least one song. Rows are drawn from the shared `playlists` list. `setPlaylists`
 * swaps in the caller's list, `addPlaylists` appends to whatever list is current, and both redraw
 * every row.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.songs.SongListActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    public Context context;
    /**
     * Starts as an empty list. After `setPlaylists` it is the very list object the caller passed
     * in.
     */
    public List<PlayList> playlists;

    /**
     * Maps the tapped row index back to a playlist id, so the index must still be within
     * `playlists` when the tap happens.
     */
    private void onItemClick(int adapterPosition, View view){
        loadPlaylist(playlists.get(adapterPosition).getId());
    }

    /**
     * The activity is kept as a plain Context. It is used for Glide loads, API requests, error
     * dialogs and starting activities.
     */
    public PlaylistAdapter(BaseActivity context){
        this.context = context;
        this.playlists = new ArrayList<>();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView, durationView;

        public PlaylistViewHolder(View itemView){
            super(itemView);

            this.imageView = itemView.findViewById(R.id.categoryListImage);
            this.nameView = itemView.findViewById(R.id.categoryPlaylistListName);
            this.durationView = itemView.findViewById(R.id.categoryPlaylistListTime);
        }

    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.category_music_playlist_list_item, parent, false);

        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {

        // The cover comes from the playlist image's large path. Glide ties the load to `context`.
        Glide.with(context)
                .load(playlists.get(position).getImage().getPathLarge())
                .into(holder.imageView);
        holder.nameView.setText(playlists.get(position).getName());
        // The duration is treated as seconds, since `showDuration` splits it by 3600 and 60.
        showDuration(playlists.get(position).getTotalDuration(), holder.durationView);
        // The listener captures the `position` given at bind time rather than reading the holder's
        // position when tapped.
        holder.itemView.setOnClickListener(view -> this.onItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public void setPlaylists(List<PlayList> playlists){
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so a list previously handed to `setPlaylists` is itself modified.
     */
    public void addPlaylists(List<PlayList> playlists){
        this.playlists.addAll(playlists);
        notifyDataSetChanged();
    }

    public int getPlaylistCount(){
        return playlists.size();
    }

    /**
     * Runs asynchronously: `ApiRequest` posts the playlist request body to the playlist endpoint
     * and reports back through `listener`. Failures go to `ErrorMessageHelper`. On success the
     * response is wrapped in `PlayListInfo`, and a playlist with an empty song list is silently
     * ignored.
     */
    public final void loadPlaylist(String playlistId){
        ResultListener listener = new ResultListener() {
            @Override
            public void fail(JsonObject error, int requestId) {
                ErrorMessageHelper.showError(context, error, requestId);
            }

            @Override
            public void success(JsonObject response) {
                PlayListInfo playListInfo = new PlayListInfo(response);
                //open the playlist only when it has songs
                if(!playListInfo.getPlaylist().getSongList().isEmpty()){
                    Intent intent = new Intent(context, SongListActivity.class);
                    // The playlist object is put under the key SongListActivity defines, together
                    // with the `content_type` extra below.
                    intent.putExtra(SongListActivity.playlistKey, playListInfo.getPlaylist());
                    intent.putExtra("content_type", 2);
                    context.startActivity(intent);
                }
            }
        };

        new ApiRequest(context, listener)
                .request(RequestBodies.playlistRequest(playlistId), ApiEndpoints.playlist);
    }

    /**
     * Formats seconds as hours and minutes and writes them into `durationView`. Leftover seconds
     * under a minute are dropped. For example, 3725 gives hour 1 and minute (3725 % 3600) / 60 =
     * 2, so "1 sa. 2 dk". 45 gives hour 0 and minute 0, so empty text is set.
     */
    public final void showDuration(int totalDuration, TextView durationView) {
        // Zero returns before touching the view, so whatever text the TextView already held stays.
        if(totalDuration == 0){
            return;
        }
        try{
            StringBuilder timeString = new StringBuilder();
            // Negative totals also leave the view unchanged.
            if(totalDuration > 0){
                int hour = totalDuration / 3600;
                int minute = (totalDuration % 3600) / 60;
                if(hour > 0){
                    //add hours
                    timeString.append(hour);
                    timeString.append(" sa. ");
                }
                if(minute > 0){
                    timeString.append(minute);
                    timeString.append(" dk");
                }
                durationView.setText(timeString);
            }
        }catch (Exception ignore){

        }
    }
}
