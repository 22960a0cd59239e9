/*
 * Shows playlist groups as a name with a large image. Tapping the image hands the group's
 * playlists and name to the PlayListGroupListener given at construction, which decides what to
 * display. The same listener handles every row, and the adapter keeps no selection state of its
 * own.
 */
package com.melveren.muzik.lists.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.SpecialGroupPlaylistItemBinding;
import com.melveren.muzik.lists.interfaces.PlayListGroupListener;
import app.base.BaseActivity;
import com.melveren.muzik.models.PlayListGroup;

import java.util.List;

public class PlayListGroupAdapter extends RecyclerView.Adapter<PlayListGroupAdapter.SpecialGroupViewHolder> {

    public List<PlayListGroup> playListGroupList;
    public BaseActivity baseActivity;
    public PlayListGroupListener playListGroupListener;

    public PlayListGroupAdapter(BaseActivity _baseActivity, List<PlayListGroup> _playListGroupList, PlayListGroupListener _playListGroupListener) {
        this.baseActivity = _baseActivity;
        this.playListGroupList = _playListGroupList;
        this.playListGroupListener = _playListGroupListener;
    }

    @Override
    public SpecialGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        SpecialGroupPlaylistItemBinding binding = SpecialGroupPlaylistItemBinding.inflate(LayoutInflater.from(baseActivity), parent, false);
        return new SpecialGroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SpecialGroupViewHolder holder, int position) {
        // final so the image's click listener keeps the group bound at this position.
        final PlayListGroup playListGroup = playListGroupList.get(position);
        holder.nameView.setText(playListGroup.getName());

        String imagePath = playListGroup.getImage().getPathLarge();
        holder.imageView.setImageURI(Uri.parse(imagePath));

        // Only the image is clickable; tapping the name does nothing.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPlayListsList is called twice: the first call returns the group's holder
                // object, the second returns its list of playlists.
                playListGroupListener.showPlayListGroup(playListGroup.getPlayListsList().getPlayListsList(), playListGroup.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null group list yields zero rows instead of a NullPointerException.
        if (playListGroupList == null) {
            return 0;
        }
        return playListGroupList.size();
    }

    /**
     * Holds only the name and image views, since only they are bound.
     */
    public class SpecialGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public SimpleDraweeView imageView;

        /**
         * Private, yet the enclosing adapter can still create holders, because Java lets an outer
         * class use its nested class's private members.
         */
        private SpecialGroupViewHolder(SpecialGroupPlaylistItemBinding specialGroupPlaylistItemBinding) {
            super(specialGroupPlaylistItemBinding.getRoot());
            this.nameView = specialGroupPlaylistItemBinding.tvPlaylistGroupName;
            this.imageView = specialGroupPlaylistItemBinding.ivPlaylistGroup;
        }
    }
}
