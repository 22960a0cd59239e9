/*
 * Lists the user's playlists and acts on a tap in one of two modes: mode 0 fetches the tapped
 * playlist and opens its songs in SongListActivity, and any other mode adds selectedSong, set
 * through setSong, to the tapped playlist. Taps that come closer together than DEBOUNCE_INTERVAL
 * are dropped. Before an add, the playlist's local song list is scanned for the song's id, and a
 * match shows an alert instead of calling the API. On success AddSongCallback updates the local
 * PlayList, redraws, clears PlaylistSongHolder's playlists and sends a local broadcast. Both
 * request paths return early when there is no Login instance.
 */
package app.adapter3;

import app.util.BottomSheetAlert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.DialogHelper;
import playlist.PlaylistSongHolder;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PlaylistPickerAdapter extends RecyclerView.Adapter<PlaylistPickerAdapter.PlaylistViewHolder> {

    public BaseActivity activity;
    public List<PlayList> playLists;
    public int mode;
    public Song selectedSong;
    /**
     * Recomputed on every add attempt, so it holds only the result of the latest scan.
     */
    public boolean alreadyAdded;

    // Debouncing configuration
    public final long DEBOUNCE_INTERVAL = 2000; // 2 seconds
    /**
     * Starting one interval in the past lets the very first tap through, because now -
     * lastClickTime is then at least 2000.
     */
    public long lastClickTime = System.currentTimeMillis() - DEBOUNCE_INTERVAL;


    /**
     * Shared by every load request. It reads only the first playlist in the response and opens
     * SongListActivity only when that playlist has at least one song. An empty playlist list or an
     * empty song list both show the same no-songs dialog.
     */
    public ResultListener playlistCallback = new ResultListener() {
        @Override
        public void fail(JsonObject response, int statusCode) {
            ErrorMessageHelper.showError(activity, response, statusCode);
        }

        @Override
        public void success(JsonObject response) {
            PlayListsList playlistItem = new PlayListsList(response);

            if (playlistItem.getPlayListsList() != null && playlistItem.getPlayListsList().size() > 0) {
                PlayList playList = playlistItem.getPlayListsList().get(0);
                if (playList.getSongList() != null && playList.getSongList().size() > 0) {
                    Intent i = new Intent(activity, SongListActivity.class);
                    i.putExtra(SongListActivity.userPlaylistKey, playList);
                    i.putExtra("content_type", 1);
                    activity.startActivity(i);
                }else {
                    String errorMsg = activity.getString(R.string.list_no_songs_msg);
                    DialogHelper.showErrorDialog(activity, errorMsg);
                }
            } else {
                String errorMsg = activity.getString(R.string.list_no_songs_msg);
                DialogHelper.showErrorDialog(activity, errorMsg);
            }

        }
    };

    public PlaylistPickerAdapter(BaseActivity activity, List<PlayList> playLists, int mode) {
        this.playLists = playLists;
        this.activity = activity;
        this.mode = mode;
    }

    private void onItemClick(PlayList playList, PlaylistViewHolder holder, View v) {
        // Debounce check - prevent rapid consecutive clicks
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DEBOUNCE_INTERVAL) {
            // Ignore this click as it's too soon after the last one
            return;
        }
        // The time is recorded before the mode check, so the window also starts when a later login
        // check returns early without sending anything.
        lastClickTime = now;
        
        // Mode 0 opens the playlist, any other mode adds the selected song to it
        if (mode == 0) {
            loadPlaylistSongs(playList);
        } else {

            addSongToPlaylist(playList,holder.itemView.getContext());
            // Redraws at once, before the reply; the song count changes only in
            // AddSongCallback.success, which redraws again.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (playLists == null)
            return 0;

        return playLists.size();
    }

    public final void addSongToPlaylist(PlayList playList, Context context) {

        Login login = Login.getInstance();
        if (login == null) {
            return;
        }

        String userId = login.getUserInfo().getId();
        String userKey = login.getKey();

        // Reset before the scan so that a result from an earlier playlist cannot carry over.
        alreadyAdded = false;
        // selectedSong must have been set through setSong before any add. The loop reads
        // getSongCount entries from getSongList, so the count must not exceed the list's size.
        // With a count of 0 the loop never runs, alreadyAdded stays false and the request is sent.
        for (int i = 0; i < playList.getSongCount(); i++) {
            if (playList.getSongList().get(i).getId().equals(selectedSong.getId())) {
                alreadyAdded = true;
                break;
            } else {
                alreadyAdded = false;
            }
        }
        if (!alreadyAdded) {
            // The callback keeps the target playlist, so the reply updates the same PlayList
            // object that was tapped.
            new ApiRequest(activity, new AddSongCallback(playList)).request(RequestBodies.songPlaylistRequest(selectedSong.getId(), playList.getId()), ApiEndpoints.playlistsAddSongs);

            // The analytics event is sent as soon as the request is issued, before its result is
            // known.
            ObsalioEventManager.sendAddSingleToListEvent(selectedSong.getId(), selectedSong.getGenre().getId(), selectedSong.getAlbum().getId(), selectedSong.getRecomId(), playList.getId(), selectedSong.getPerformer().getId(), playList.getName());

        } else {

            // The song's id is already in the playlist, so no request is made and the user is
            // shown an alert instead.
            BottomSheetAlert.show(context, 8, null, activity.getString(R.string.song_already_exist_text), true, null);



        }


    }

    public final void loadPlaylistSongs(PlayList playList) {

        Login login = Login.getInstance();
        if (login == null) {
            return;
        }

        // The reply is handled by playlistCallback, which opens the song list or shows the
        // no-songs dialog.
        new ApiRequest(activity, playlistCallback).request(RequestBodies.playlistIdRequest(playList.getId()), ApiEndpoints.userPlaylistsById);

    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        PlayList playList = playLists.get(position);
        holder.nameView.setText(playList.getName());

        if (playList.getSongList() != null && playList.getSongList().size() > 0) {
            Song song = playList.getSongList().get(0);

            // The song-count label is set only when the playlist carries at least one song
            // locally.
            holder.performerView.setText(String.valueOf(playList.getSongCount() + " Şarkı"));
            holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));
        }

        holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));

        // The listener is set again on every bind so that it captures this position's playlist.
        holder.itemView.setOnClickListener(v -> onItemClick(playList, holder,v));
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int view) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View playlistView = inflater.inflate(R.layout.rv_myplaylist_item, parent, false);

        PlaylistViewHolder holder = new PlaylistViewHolder(playlistView);

        return holder;
    }

    public void setSong(Song song) {
        selectedSong = song;
    }

    /**
     * Static, so it holds only view references and has no access to the adapter.
     */
    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public SimpleDraweeView imageView;
        public TextView nameView;
        public TextView performerView;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_add_to_play_list_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_add_to_play_list_song_name);
            performerView = (TextView) itemView.findViewById(R.id.tv_add_to_play_list_performer_name);
        }
    }

    /**
     * Remembers which playlist the request was for, so that one is updated when the reply arrives.
     */
    public class AddSongCallback implements ResultListener {

        public PlayList targetPlaylist;

        public AddSongCallback(PlayList targetPlaylist) {
            this.targetPlaylist = targetPlaylist;
        }

        @Override
        public void fail(JsonObject response, int statusCode) {
            ErrorMessageHelper.showError(activity, response, statusCode);
        }

        @Override
        public void success(JsonObject response) {

            // Adds selectedSong as it is when the reply arrives, while the id in the request was
            // read when the request was sent.
            targetPlaylist.getSongList().add(selectedSong);
            // Keeping the count in step with the list lets the duplicate scan in addSongToPlaylist
            // cover the song that was just added.
            targetPlaylist.setSongCount(targetPlaylist.getSongCount() + 1);

            notifyDataSetChanged();

            // The alert is shown on BaseActivity.instance instead of on this adapter's activity.
            BottomSheetAlert.show(BaseActivity.instance, 8, null, activity.getString(R.string.list_song_added), false, null);

            PlaylistSongHolder.clearPlayLists();



            // Receivers registered with LocalBroadcastManager for this action are told that the
            // user's lists changed.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
        }
    }
}
