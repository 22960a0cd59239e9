/*
 * Lists the songs of one of the user's playlists, starts playback from a tapped song, and lets the
 * user remove a song through the row's popup menu. Each bind fills the text and cover, then
 * applies playing, HD and offline marks through shared helpers. Removal sends a SOAP request with
 * the logged-in member's id and key. On success the song leaves the shared songList, the rows
 * redraw, the activity finishes if the list is now empty, and a local broadcast announces the
 * change.
 */
package com.melveren.muzik.lists.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.songs.SongPopupMenu;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MyPlayListSongListAdapter extends RecyclerView.Adapter<MyPlayListSongListAdapter.ViewHolder> implements ListAdapter {

    public BaseActivity baseActivity;
    /**
     * playListId and playListName go to the player on a tap, and the id also goes into the delete
     * request.
     */
    public String playListId;
    public List<Song> songList;
    public String playListName;

    public MyPlayListSongListAdapter(BaseActivity _baseActivity, List<Song> _songList, String _playlistId, String _playListName) {
        baseActivity = _baseActivity;
        songList = _songList;
        playListId = _playlistId;
        playListName = _playListName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_song_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is final so the listeners can capture it; it is the index at bind time, and
        // after a removal notifyDataSetChanged rebinds every row with fresh indices.
        final Song song = songList.get(position);

        holder.songNameView.setText(song.getName());
        holder.performerView.setText(song.getPerformer().getName());
        // The count view is filled from the row position, not from song data.
        SongListAdapter.setSongCount(holder.songCountView, position);

        holder.coverView.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player gets the whole songList together with the tapped index, plus the
                // playlist id and name.
                Player.getPlayer(view.getContext()).setPlayList(songList, position, playListId, playListName);
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, anchored on this row's more button.
                final SongPopupMenu menu = new SongPopupMenu(baseActivity, holder.moreButton, song);

                // The removal entry is inflated without a parent because addMenuMore places it in
                // the popup rather than in a view group.
                View moreMenu = LayoutInflater.from(baseActivity).inflate(R.layout.song_menu_remove_from_playlist, null);
                menu.addMenuMore(moreMenu);
                menu.show();

                moreMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The menu is dismissed as soon as the request starts, so it closes before
                        // the server answers.
                        deleteSongFromPlaylist(song);
                        menu.dismiss();
                    }
                });
            }
        });

        // These run on every bind because rows are recycled and a view may still carry marks from
        // the song it showed before.
        SongListAdapter.setPlayingSong(baseActivity, song, holder.itemView);
        SongListAdapter.setHD(baseActivity, song, holder.hdView);
        OfflineController.getInstance(baseActivity).control(song.getId(), holder.itemView);
    }

    private void deleteSongFromPlaylist(final Song song) {
        Login login = Login.getInstance();
        // Without a logged-in user there is no member id or key to send, so nothing is requested
        // and nothing is shown.
        if (login == null) {
            return;
        }

        String memberID = login.getUserInfo().getId();
        String key = login.getKey();
        SoapObject request = Soap.deleteSongFromPlaylist(song.getId(), playListId, memberID, key);

        SoapRequestAsync async = new SoapRequestAsync(baseActivity, new SoapResponseListener() {
            @Override
            public void success(SoapObject responseObject) {
                // remove(Object) drops the first element equal to song; the list changes before
                // notifyDataSetChanged so the redraw sees the new size.
                songList.remove(song);
                MusicToast.getInstance(baseActivity).show(R.string.list_song_removed);
                notifyDataSetChanged();

                // Removing the last song finishes the hosting activity, since an empty playlist
                // has nothing left to show.
                if (songList.size() == 0) {
                    baseActivity.finish();
                }

                // These steps run even when the activity was just finished, so receivers of the
                // update action still learn of the removal.
                MyListsFragment.clearMyList();
                LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
            }

            @Override
            public void fail(SoapObject responseObject, int statusCode) {
                SoapResult.setResult(baseActivity, responseObject, statusCode);
            }
        });
        async.setCancelable(false);

        async.execute(request);
    }

    @Override
    public int getItemCount() {
        // The list may be null until setSongList supplies one, so zero rows are reported instead
        // of throwing.
        if (songList == null) {
            return 0;
        }
        return songList.size();
    }

    @Override
    public void refresh() {
        // Redraws every row, which also reapplies the playing, HD and offline marks in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setSongList(List<Song> lastListeningSong) {
        // Only the reference is replaced, so the caller must notify the adapter before rows
        // redraw.
        this.songList = lastListeningSong;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same root view that the inherited itemView field already refers to.
         */
        public View itemView;
        public TextView songNameView;
        public TextView performerView;
        public TextView songCountView;
        public SimpleDraweeView coverView;
        public ImageButton moreButton;
        public TextView hdView;

        /**
         * Looks up each child of rv_song_item once per holder; the casts rely on the view types
         * declared in that layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            songNameView = (TextView) itemView.findViewById(R.id.tv_song_name);
            performerView = (TextView) itemView.findViewById(R.id.tv_performer_name);
            songCountView = (TextView) itemView.findViewById(R.id.tv_song_count);
            hdView = (TextView) itemView.findViewById(R.id.tv_hd);

            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_song);
            moreButton = (ImageButton) itemView.findViewById(R.id.ibtn_song_list_more);
        }
    }
}
