/*
 * Adapter for a row of playlist covers; each cell shows the playlist's small image and opens its
 * info through PlayListInfo when tapped. Cell size is worked out from the screen width whenever a
 * holder is created. playLists is a public field with no setter here, and notifyDataChanged
 * rebinds every cell.
 */
package com.melveren.muzik.homepage;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import app.util.DeviceUtils;

import java.util.List;

public class HomeListsAdapter extends RecyclerView.Adapter<HomeListsAdapter.ViewHolder> {

    public BaseActivity activity;

    public HomeListsAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Declared inner, not static, because the size calculation reads the enclosing adapter's
     * activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FrameLayout itemLayout;
        public SimpleDraweeView playlistImage;

        public ViewHolder(View v) {
            super(v);
            rootView = v;

            playlistImage = (SimpleDraweeView) v.findViewById(R.id.iv_playlist);
            itemLayout = (FrameLayout) v.findViewById(R.id.layout_home_list_item);

            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int FLOAT_MARGIN_DPI = 15;
            // Example: at density 2 the 15dp margin is 30px, so a 1080px screen leaves 1020px;
            // with a list count of 3 each cell is 340px wide and 340*202/320 = 214px tall after
            // integer truncation.
            float marginPx = FLOAT_MARGIN_DPI * activity.getResources().getDisplayMetrics().density;
            int deviceWidth = DeviceUtils.getScreenWidth(activity);
            float anotherWidth = (deviceWidth - (2 * marginPx));
            int listViewsWidth;
            listViewsWidth = (int) (anotherWidth / activity.getResources().getInteger(R.integer.home_page_list_count));

            // Keeps a 320:202 width-to-height ratio.
            int listViewsHeight = listViewsWidth * 202 / 320;

            layoutParams.width = listViewsWidth;
            layoutParams.height = listViewsHeight;
            itemLayout.setLayoutParams(layoutParams);
        }
    }

    public List<PlayList> playLists;

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (playLists == null) return 0;
        return playLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_lists_playlist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlayList playList = playLists.get(position);

        holder.playlistImage.setImageURI(Uri.parse(playList.getImage().getPathSmall()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup uses this row's playlist id at the moment of the tap.
                PlayListInfo.getPlaylistInfo(activity, playList.getId());
            }
        });
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

}
