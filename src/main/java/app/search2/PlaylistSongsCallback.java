/*
 * Handles the result of the playlist request sent from PlaylistAdapter2. A failure shows an error
 * through ErrorMessageHelper using the tapped row's context. A success parses the reply into
 * PlayListInfo and starts SongListActivity with that playlist and a fixed content_type extra.
 */
package app.search2;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ErrorMessageHelper;
import app.api.ResultListener;

public class PlaylistSongsCallback implements ResultListener {
    public final PlaylistAdapter2 adapter;
    public final PlaylistAdapter2.PlaylistViewHolder holder;
    public PlaylistSongsCallback(PlaylistAdapter2 adapter, PlaylistAdapter2.PlaylistViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void fail(JsonObject error, int statusCode) {
        ErrorMessageHelper.showError(holder.itemView.getContext(), error, statusCode);
    }

    @Override
    public void success(JsonObject response) {

        // The whole reply object is parsed, and only its playlist is passed on.
        PlayListInfo playListInfo = new PlayListInfo(response);

        PlayList playlist = playListInfo.getPlaylist();

        Intent intent = new Intent(holder.itemView.getContext(), SongListActivity.class);
        // This putExtra overload needs PlayList to be Parcelable or Serializable, since the
        // playlist goes into the Intent itself.
        intent.putExtra(SongListActivity.playlistKey, playlist);
        intent.putExtra("content_type", 2);
        holder.itemView.getContext().startActivity(intent);
    }


}
