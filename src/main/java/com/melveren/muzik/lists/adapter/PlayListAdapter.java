/*
 * Shows playlists as rows of name and large cover; a tap passes the activity and the playlist id
 * to PlayListInfo.getPlaylistInfo. The adapter keeps no state beyond the list and the activity
 * given to the constructor.
 */
package com.melveren.muzik.lists.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.RvPlaylistItemBinding;
import app.base.BaseActivity;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {

    public List<PlayList> playLists;
    public BaseActivity baseActivity;

    public PlayListAdapter(BaseActivity _baseActivity, List<PlayList> _playLists) {
        playLists = _playLists;
        baseActivity = _baseActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        RvPlaylistItemBinding binding = RvPlaylistItemBinding.inflate(LayoutInflater.from(baseActivity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so each row's click listener uses the playlist bound to that row.
        final PlayList playList = playLists.get(position);
        holder.nameView.setText(playList.getName());
        holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathLarge()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayListInfo.getPlaylistInfo(baseActivity, playList.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return playLists.size();
    }

    /**
     * Reads the root, cover and name views from the binding once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SimpleDraweeView imageView;
        public TextView nameView;

        public ViewHolder(RvPlaylistItemBinding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            imageView = binding.ivPlaylist;
            nameView = binding.tvPlaylistName;
        }
    }
}
