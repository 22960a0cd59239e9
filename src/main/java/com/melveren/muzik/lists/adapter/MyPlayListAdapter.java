/*
 * Lists the user's playlists, and a tap runs one of two flows chosen by mode. OPEN_PLAYLIST
 * fetches the playlist through the SOAP service and opens SongListActivity; any other mode adds
 * the song set with setSong to the tapped playlist. A long press offers edit, which fetches the
 * playlist again and opens EditMyListActivity, or delete, which asks for confirmation, then
 * deletes on the server and, on success, locally. Each network step runs through SoapRequestAsync
 * with its own listener. Failures go to SoapResult, except for deleting, whose failure is ignored.
 * In add mode, setSong must be called before a row is tapped.
 */
package com.melveren.muzik.lists.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.lists.activity.EditMyListActivity;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MyPlayListAdapter extends RecyclerView.Adapter<MyPlayListAdapter.ViewHolder> {

    public static final int OPEN_PLAYLIST = 0;
    public static final int ADD_TO_PLAYLIST = 1;

    public List<PlayList> playLists;
    public BaseActivity activity;
    /**
     * Only OPEN_PLAYLIST is tested, so any other value behaves like ADD_TO_PLAYLIST.
     */
    public int mode;
    /**
     * Null until setSong is called; addSongToPlayList is the only reader.
     */
    public Song song;

    public MyPlayListAdapter(BaseActivity activity, List<PlayList> playLists, int mode) {
        this.playLists = playLists;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so rows change only after a
     * later notify call.
     */
    public void setPlaylist(List<PlayList> playLists){
        this.playLists = playLists;
    }

    public void setSong(Song song) {this.song = song;}

    /**
     * One listener instance serves every open request made by getPlaylistSongs.
     */
    public SoapResponseListener playlistSongsListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject object) {
            // The response's "playlist" property is converted to JSON and parsed into a PlayList.
            PlayList playList = new PlayList(SoapJson.toJson((SoapObject)object.getProperty("playlist")));
            // A missing or empty song list shows a message instead of opening SongListActivity.
            if(playList.getSongList() == null || playList.getSongList().size() == 0){
                String message = activity.getString(R.string.list_no_songs_msg);
                MusicAlertDialog.showMessage(activity, message);
                return;
            }
            Intent intent = new Intent(activity, SongListActivity.class);
            intent.putExtra(SongListActivity.userPlaylistKey, playList);
            intent.putExtra("content_type", 1);
            activity.startActivity(intent);
        }

        @Override
        public void fail(SoapObject object, int errorType) {
            SoapResult.setResult(activity, object, errorType);
        }
    };

    private void getPlaylistSongs(PlayList playList){
        SoapRequestAsync getPlaylist = new SoapRequestAsync(activity, playlistSongsListener);
        SoapObject request = Soap.getPlaylist(playList.getId());
        getPlaylist.execute(request);
    }

    public SoapResponseListener addSongListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject object) {
            String message = activity.getString(R.string.list_song_added);
            // After the confirmation, the cached lists are cleared and the same
            // "com.melveren.muzik.update.mylist" broadcast is sent as after a song is removed from a
            // list.
            MusicAlertDialog.showMessage(activity, null, message, false, null, activity.dismissActivityHandler);
            MyListsFragment.clearMyList();
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
        }

        @Override
        public void fail(SoapObject object, int errorType) {
            SoapResult.setResult(activity, object, errorType);

        }
    };

    private void addSongToPlayList(PlayList playList){
        Login loginInfo = Login.getInstance();
        // With no Login instance the add request is never sent, and nothing is shown.
        if(loginInfo == null) return;
        String gsmNumber = loginInfo.getUserInfo().getId();
        String key = loginInfo.getKey();

        SoapRequestAsync addToList = new SoapRequestAsync(activity, addSongListener);
        // Dereferences song, so song must have been set, and sends its id with the tapped
        // playlist's id and the user's credentials.
        SoapObject request = Soap.addSongToPlaylist(song.getId(), playList.getId(), gsmNumber, key);
        addToList.execute(request);
    }

    private void showPopup(final PlayList playList){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // which is the index into R.array.my_lists, so that array's order must match these cases:
        // 0 edits and 1 deletes. Any further item does nothing.
        builder.setItems(R.array.my_lists, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch(which){
                    case 0: // edit
                        editMyList(activity, playList.getId());
                        break;
                    case 1: // delete
                        showDeletePlayListDialog(playList);
                        break;
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showDeletePlayListDialog(final PlayList playList){

        // Given to the dialog as the confirm action. handleMessage ignores the message contents,
        // so any message it receives deletes this playlist.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                deletePlayList(playList);
            }
        };

        String message = activity.getString(R.string.list_delete);
        String okButtonText = activity.getString(R.string.yes);
        String cancelButtonText = activity.getString(R.string.no);

        // The cancel button gets no handler, so declining never reaches deletePlayList.
        MusicAlertDialog.showMessage(activity, null, message, true, okButtonText, handler, cancelButtonText, null);
    }

    /**
     * The activity parameter hides the field of the same name; showPopup passes that same field.
     */
    private void editMyList(BaseActivity activity, String listId){

        SoapResponseListener responseListener = new SoapResponseListener() {
            @Override
            public void success(SoapObject object) {
                // Unlike the open flow, this parses the whole response as PlayListInfo and takes
                // its playlist.
                PlayListInfo showPlayListInfo = new PlayListInfo(SoapJson.toJson(object));
                PlayList playList = showPlayListInfo.getPlaylist();
                if(playList.getSongList() == null || playList.getSongList().size() == 0){
                    String message = activity.getString(R.string.list_no_songs_msg);
                    MusicAlertDialog.showMessage(activity, message);
                    return;
                }
                Intent intent = new Intent(activity, EditMyListActivity.class);
                intent.putExtra("myplaylist", playList);
                activity.startActivity(intent);

                // The analytics event is sent only after the edit screen is started, so it is
                // never sent for an empty list.
                MELVERENAppGoogleAnalytics.trackEvent(activity, "Listeler", "Düzenleme", playList.getName());
            }

            @Override
            public void fail(SoapObject object, int errorType) {
                SoapResult.setResult(activity, object, errorType);
            }
        };

        SoapRequestAsync getPlaylist = new SoapRequestAsync(activity, responseListener);
        SoapObject request = Soap.getPlaylist(listId);
        getPlaylist.execute(request);
    }

    private void deletePlayList(final PlayList playList){
        Login loginInfo = Login.getInstance();

        if(loginInfo == null) return;
        String gsmNumber = loginInfo.getUserInfo().getId();
        String key = loginInfo.getKey();

        // A new DeletePlayList per request carries the playlist that its success callback must
        // remove.
        SoapRequestAsync deleteList = new SoapRequestAsync(activity, new DeletePlayList(playList));
        SoapObject deletePlaylistRequest = Soap.deletePlaylist(gsmNumber, playList.getId(), key);
        deleteList.execute(deletePlaylistRequest);

    }

    public class DeletePlayList implements SoapResponseListener{
        public PlayList playList;

        public DeletePlayList(PlayList playList) {this.playList = playList;}

        @Override
        public void success(SoapObject object) {
            // Removes by object, so the right entry goes even if rows shifted after the long
            // press. A full rebind follows.
            playLists.remove(playList);
            notifyDataSetChanged();
            MusicToast.getInstance(activity).show(R.string.list_deleted_msg);
        }

        /**
         * Unlike the other requests, this does not call SoapResult, and the adapter's list is left
         * unchanged.
         */
        @Override
        public void fail(SoapObject object, int errorType) {
            // list doesn't removed
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if(playLists == null) return 0;
        return playLists.size();
    }

    /**
     * Static, so it holds no adapter reference. The click handlers are attached in
     * onBindViewHolder instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView coverImageView;
        public TextView nameView;
        public TextView songCountView;
        public TextView firstSongView;
        public TextView secondSongView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            coverImageView = rootView.findViewById(R.id.iv_playlist);
            nameView = rootView.findViewById(R.id.tv_playlist_name);
            songCountView = rootView.findViewById(R.id.tv_song_count);
            firstSongView = rootView.findViewById(R.id.tv_playlist_first_song);
            secondSongView = rootView.findViewById(R.id.tv_playlist_second_song);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.rv_myplaylist_item, parent, false);
        return new MyPlayListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PlayList playList = playLists.get(position);

        holder.nameView.setText(playList.getName());

        // For a song count of 12 the label reads "+12 Şarkı".
        String songCountString = "+"+playList.getSongCount()+" Şarkı";
        holder.songCountView.setText(songCountString);

        // Each row previews at most the first two songs. Every branch sets both text views, so a
        // recycled row keeps no old titles, and songs that are missing are shown as "\n".
        if(playList.getSongList() == null || playList.getSongList().size() <= 0){
            holder.firstSongView.setText("\n");
            holder.secondSongView.setText("\n");
        }
        else{
            //first song
            Song song = playList.getSongList().get(0);
            String firstSongText = song.getName() + " - " + song.getPerformer().getName();
            holder.firstSongView.setText(firstSongText);

            //second song
            if(playList.getSongList().size() > 1){
                song = playList.getSongList().get(1);
                String secondSongText = song.getName() + " - " + song.getPerformer().getName();
                holder.secondSongView.setText(secondSongText);
            }
            else{
                holder.secondSongView.setText("\n");
            }
        }

        // Calls getPathLarge() on getImage() without a check, so every playlist needs an image
        // object.
        holder.coverImageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));

        // Rebound on each bind with the final playList, so a click acts on the playlist object
        // this row shows rather than on a stored position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, in ADD_TO_PLAYLIST mode, tapping any row sends addSongToPlayList
                // for that playlist instead of opening it.
                if (mode == OPEN_PLAYLIST){
                    getPlaylistSongs(playList);
                }
                else{
                    addSongToPlayList(playList);
                }
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopup(playList);
                // Reports the long press as consumed.
                return true;
            }
        });
    }
}
