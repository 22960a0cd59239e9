/*
 * Shows the user's playlists as rows of name and large cover, and opens a tapped playlist's songs
 * once the server returns them. Each bind attaches a click listener that sends a SOAP playlist
 * request, and every request reports to the one shared playListListener. That listener either
 * shows a no-songs message or starts SongListActivity with the returned playlist. The list
 * reference may be null and can be swapped through setPlaylist.
 */
package com.melveren.muzik.lists.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.databinding.RvMyplaylistItem2Binding;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MyPlayListAdapter2 extends RecyclerView.Adapter<MyPlayListAdapter2.ViewHolder> {

    public List<PlayList> playLists;
    public BaseActivity baseActivity;

    public MyPlayListAdapter2(BaseActivity _baseActivity, List<PlayList> _playLists) {
        playLists = _playLists;
        baseActivity = _baseActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        RvMyplaylistItem2Binding binding = RvMyplaylistItem2Binding.inflate(LayoutInflater.from(baseActivity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // playList is final so the anonymous click listener keeps the item bound at this position.
        final PlayList playList = playLists.get(position);
        holder.nameView.setText(playList.getName());
        // The large image path is parsed into a Uri so the SimpleDraweeView can load the cover
        // from it.
        holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPlaylistSongs(playList);
            }
        });
    }

    private void getPlaylistSongs(final PlayList playList) {
        // Each tap builds a new request, but all requests share playListListener, so the result
        // handling does not know which row was tapped and works only from the returned playlist.
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, playListListener);
        soapRequestAsync.execute(Soap.getPlaylist(playList.getId()));
    }

    /**
     * On success the reply's "playlist" property is converted to JSON and built into a new
     * PlayList, so the decision below uses the server's song list rather than the row's copy.
     */
    public SoapResponseListener playListListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject responseObject) {
            SoapObject root = (SoapObject) responseObject.getProperty("playlist");

            PlayList playList = new PlayList(SoapJson.toJson(root));
            // A null song list is treated the same as an empty one: the user sees a message dialog
            // and no screen opens.
            if (playList.getSongList() == null || playList.getSongList().size() == 0) {
                String msg = baseActivity.getString(R.string.list_no_songs_msg);
                MusicAlertDialog.showMessage(baseActivity, msg);
            } else {
                Intent intent = new Intent(baseActivity, SongListActivity.class);
                intent.putExtra(SongListActivity.userPlaylistKey, playList);
                intent.putExtra("content_type", 1);
                baseActivity.startActivity(intent);
            }
        }

        @Override
        public void fail(SoapObject responseObject, int statusCode) {
            // Failures go to SoapResult.setResult with the status code, and no screen is opened.
            SoapResult.setResult(baseActivity, responseObject, statusCode);
        }
    };

    @Override
    public int getItemCount() {
        // The list can be null until setPlaylist supplies one, so the adapter then reports zero
        // rows instead of throwing.
        if (playLists == null) {
            return 0;
        }
        return playLists.size();
    }

    public void setPlaylist(List<PlayList> playLists) {
        // Only the reference is replaced, so the caller must notify the adapter before rows
        // redraw.
        this.playLists = playLists;
    }

    /**
     * Caches the row root, cover and name from the binding so each bind does not look them up
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView imageView;
        public TextView nameView;

        public ViewHolder(RvMyplaylistItem2Binding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            imageView = binding.ivPlaylist;
            nameView = binding.tvPlaylistName;
        }
    }
}
