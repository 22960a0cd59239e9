/*
 * Binds playlist search results to rows that show the name, song count and cover image; tapping a
 * row loads that playlist's details through PlayListInfo. onCreateViewHolder inflates a row, its
 * ViewHolder looks up the child views once, and onBindViewHolder fills them for each position.
 */
package com.melveren.muzik.search;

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

public class SearchPlayListAdapter extends RecyclerView.Adapter<SearchPlayListAdapter.ViewHolder>{


    /**
     * Read directly on every count and bind, so changes to this list appear once the adapter is
     * notified.
     */
    public List<PlayList> playLists;
    public BaseActivity activity;

    public SearchPlayListAdapter(BaseActivity activity, List<PlayList> playLists) {
        this.playLists = playLists;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return playLists.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlayList playList = playLists.get(position);

        holder.nameText.setText(playList.getName());
        // The count is shown with a leading plus, so 12 songs show as +12. Concatenating to a
        // String also keeps setText from treating the int as a resource id.
        holder.songCountText.setText("+"+playList.getSongCount());



        // Uses the large image path, parsed to a Uri for the drawee view.
        holder.image.setImageURI(Uri.parse(playList.getImage().getPathLarge()));


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final playList captured at bind time ties the click to this item. A recycled
                // row gets a new listener on its next bind.
                PlayListInfo.getPlaylistInfo(activity, playList.getId());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_search_playlist_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SimpleDraweeView image;
        public TextView nameText;
        public TextView songCountText;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_playlist);
            nameText = (TextView) itemView.findViewById(R.id.tv_playlist_name);
            songCountText = (TextView) itemView.findViewById(R.id.tv_song_count);
        }
    }
}
