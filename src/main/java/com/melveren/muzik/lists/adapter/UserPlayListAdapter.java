/*
 * Shows playlists as rows with a name, a "+count" label and a large cover; a tap passes the
 * playlist id to PlayListInfo.getPlaylistInfo. It has the same shape as the popular list above but
 * keeps the layout's own row size instead of computing one.
 */
package com.melveren.muzik.lists.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;

import java.util.List;

public class UserPlayListAdapter extends RecyclerView.Adapter<UserPlayListAdapter.ViewHolder> {

    public List<PlayList> playLists;
    public BaseActivity baseActivity;

    public UserPlayListAdapter(BaseActivity _baseActivity, List<PlayList> _playLists) {
        playLists = _playLists;
        baseActivity = _baseActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates rv_user_playlist_item from the parent's context with attachToRoot false, as
        // RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_user_playlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener keeps the playlist bound at this position.
        final PlayList playList = playLists.get(position);
        holder.nameView.setText(playList.getName());
        // The count gets a plus sign, so 7 shows as "+7".
        holder.songCountView.setText("+" + playList.getSongCount());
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
     * Static because it needs nothing from the adapter; each child view is looked up once per
     * holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SimpleDraweeView imageView;
        public TextView nameView, songCountView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_playlist);
            nameView = (TextView) itemView.findViewById(R.id.tv_playlist_name);
            songCountView = (TextView) itemView.findViewById(R.id.tv_song_count);
        }
    }
}
