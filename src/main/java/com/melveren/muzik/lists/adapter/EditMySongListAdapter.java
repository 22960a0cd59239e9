/*
 * Backs an editable RecyclerView of one playlist's songs. Each row shows the song's name,
 * performer, cover image, HD marker and offline state, plus a drag handle and a delete button.
 * Tapping a row hands the adapter's songList, the tapped index, playListId and playListName to the
 * Player. Touching the handle asks mDragStartListener to start a drag, and onItemMove then
 * reorders songList in place. The delete button calls the SOAP service, and only on success
 * removes the song locally, rebinds all rows and closes the activity once the list is empty. The
 * adapter keeps the list object it was given, not a copy, so these changes act on the caller's
 * list.
 */
package com.melveren.muzik.lists.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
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
import app.recycler.touch.ItemTouchListener;
import app.recycler.touch.DragStartListener;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.Collections;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class EditMySongListAdapter extends RecyclerView.Adapter<EditMySongListAdapter.ViewHolder> implements ItemTouchListener, ListAdapter {

    public BaseActivity baseActivity;
    public List<Song> songList;
    /**
     * The constructor always replaces both defaults. The values reach the Player each time a row
     * is tapped.
     */
    public String playListId = "0";
    public String playListName = "Çalma Listesi";
    /**
     * Receives the ViewHolder whose handle was pressed, so a drag can begin as soon as the handle
     * is touched.
     */
    public final DragStartListener mDragStartListener;

    public EditMySongListAdapter(BaseActivity baseActivity, List<Song> songList, String playListId, String playListName,DragStartListener dragStartListener) {
        this.baseActivity = baseActivity;
        this.songList = songList;
        this.songList = songList;
        this.playListId = playListId;
        this.playListName = playListName;
        mDragStartListener = dragStartListener;
    }

    /**
     * Builds the request from the logged-in user's id and key, and returns silently when there is
     * no Login instance. songList changes only inside success, so a failed call leaves every row
     * as it was. The request is made non-cancelable before it runs.
     */
    private void deleteSongFromPlaylist(final Song song, final int position) {
        Login loginInfo = Login.getInstance();
        if(loginInfo == null) return;
        String gsmNumber = loginInfo.getUserInfo().getId();
        String key = loginInfo.getKey();


        SoapRequestAsync addSongRequest = new SoapRequestAsync(baseActivity, new SoapResponseListener() {
            @Override
            public void success(SoapObject object) {
                // Removes by object, matched with equals, rather than by the captured position, so
                // a reorder since binding does not pick another index.
                songList.remove(song);
                MusicToast.getInstance(baseActivity).show(R.string.list_song_removed);
                // A full rebind also re-creates each row's delete listener, so the positions
                // captured there match the shortened list.
                notifyDataSetChanged();
                // Once the last song is gone, the host activity is closed rather than showing an
                // empty list.
                if(songList.size() == 0){
                    baseActivity.finish();
                }
                // Only a removal at bound position 0, 1 or 2 clears the MyListsFragment cache and
                // broadcasts "com.melveren.muzik.update.mylist". Removals further down send nothing.
                if(position <= 2) {
                    MyListsFragment.clearMyList();
                    LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
                }

                // song removed
            }

            @Override
            public void fail(SoapObject object, int errorType) {
                // Error display is handed to SoapResult, and the song stays in songList.
                SoapResult.setResult(baseActivity, object, errorType);
            }
        });
        SoapObject request = Soap.deleteSongFromPlaylist(song.getId(), playListId, gsmNumber, key);
        addSongRequest.setCancelable(false);
        addSongRequest.execute(request);
    }

    @Override
    public int getItemCount() {
        if(songList == null) return 0;
        return songList.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Changes only the local list; unlike the delete button, no web service request is sent.
        songList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the two entries trade places. For [A,B,C] with fromPosition 0 and toPosition 2, the
        // result is [C,B,A], so moving a song across several rows relies on one call per step. The
        // new order is not sent to the server here. Returning true accepts the move.
        Collections.swap(songList,fromPosition,toPosition);
        notifyItemMoved(fromPosition,toPosition);
        return true;
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so the click listener can read the adapter's songList,
     * playListId and playListName.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public TextView songNameView;
        public TextView performerNameView;
        public TextView hdView;
        public SimpleDraweeView songImageView;
        public ImageView handleView;
        public ImageButton deleteButton;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            songNameView = rootView.findViewById(R.id.tv_song_name);
            performerNameView = rootView.findViewById(R.id.tv_performer_name);
            hdView = rootView.findViewById(R.id.tv_hd);
            songImageView = rootView.findViewById(R.id.iv_song);
            handleView = rootView.findViewById(R.id.iv_handle);
            deleteButton = rootView.findViewById(R.id.ibtn_delete);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is not currently laid out reports NO_POSITION; the tap is
                    // ignored instead of passing -1 to the Player.
                    if(getLayoutPosition() == RecyclerView.NO_POSITION)
                        return;
                    // Passes the whole list and the tapped index rather than the single song, with
                    // the list in its current, possibly reordered, order.
                    Player.getPlayer(v.getContext()).setPlayList(songList,getLayoutPosition(),playListId,playListName);
                }
            });

            // Tints the delete icon once, when the holder is created, not on every bind.
            deleteButton.setColorFilter(ContextCompat.getColor(baseActivity, R.color.white));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.rv_edit_song_item, parent, false);
        return new EditMySongListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // song and position are final so the listeners below can capture them. The delete button
        // passes these captured values on to deleteSongFromPlaylist.
        final Song song = songList.get(position);

        holder.songNameView.setText(song.getName());
        holder.performerNameView.setText(song.getPerformer().getName());
        // The image path and the HD label come from the same static helpers as SongListAdapter.
        holder.songImageView.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));

        SongListAdapter.setHD(baseActivity, song, holder.hdView);

        //set offline
        OfflineController.getInstance(baseActivity).control(song.getId(), holder.rootView);

        // The listener is replaced on every bind, so a recycled holder deletes the song it now
        // shows.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSongFromPlaylist(song, position);
            }
        });

        holder.handleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Only ACTION_DOWN starts a drag. Returning false leaves the event unconsumed, so
                // it continues to other handlers.
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }
}
