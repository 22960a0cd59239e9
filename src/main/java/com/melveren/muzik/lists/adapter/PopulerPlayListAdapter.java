/*
 * Shows popular playlists as wide banners with a name, a "+count" label and the maxi-size image; a
 * tap passes the playlist id to PlayListInfo.getPlaylistInfo. Each holder sizes its banner from
 * the screen width, so every row keeps the same aspect ratio. The adapter holds only the list and
 * activity from the constructor.
 */
package com.melveren.muzik.lists.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import app.util.DeviceUtils;

import java.util.List;

public class PopulerPlayListAdapter extends RecyclerView.Adapter<PopulerPlayListAdapter.ViewHolder> {

    public List<PlayList> playLists;
    public BaseActivity baseActivity;

    public PopulerPlayListAdapter(BaseActivity _baseActivity, List<PlayList> _playLists) {
        playLists = _playLists;
        baseActivity = _baseActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_populer_playlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlayList playList = playLists.get(position);
        holder.nameView.setText(playList.getName());
        // The count is prefixed with a plus sign, so 25 shows as "+25".
        holder.songCountView.setText("+" + playList.getSongCount());
        // Uses the maxi image path, not the large path used by the other playlist lists here.
        holder.imageView.setImageURI(Uri.parse(playList.getImage().getPathMaxi()));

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
     * An inner class because its constructor reads the adapter's baseActivity for the screen width
     * and density.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SimpleDraweeView imageView;
        public TextView nameView, songCountView;
        public FrameLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemLayout = (FrameLayout) itemView.findViewById(R.id.layout_playlist_item);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_playlist);
            nameView = (TextView) itemView.findViewById(R.id.tv_playlist_name);
            songCountView = (TextView) itemView.findViewById(R.id.tv_song_count);

            // Both WRAP_CONTENT values are overwritten below with fixed pixel sizes.
            LinearLayout.LayoutParams low = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width is the screen width minus 10dp in pixels; on a 1080 px screen with density 3
            // that is 1080 - 30 = 1050.
            int width = (int) (DeviceUtils.getScreenWidth(baseActivity) - (10 * baseActivity.getResources().getDisplayMetrics().density));
            // Height keeps a 600:270 ratio using integer division, so 1050 gives 1050 * 270 / 600
            // = 472 (472.5 truncated).
            int height = (width * 270) / 600;
            low.width = width;
            low.height = height;
            // Set once per holder rather than on each bind, since the size depends only on the
            // screen.
            itemLayout.setLayoutParams(low);
        }
    }
}
