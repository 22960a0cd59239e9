/*
 * Binds radio category search results to rows with a name and an image, and marks the category the
 * player is on with an equalizer. Each bind asks Player for the playing category and the play
 * state, so the marker is only as current as the row's last bind. Tapping a row hands its category
 * to RadioItems.getRadioItems.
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
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.RadioItems;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.view.EqualizerView;

import java.util.List;

public class SearchRadiosAdapter extends RecyclerView.Adapter<SearchRadiosAdapter.ViewHolder>{


    public BaseActivity activity;
    public List<RadioCategory> categories;

    public SearchRadiosAdapter(BaseActivity activity, List<RadioCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RadioCategory category = categories.get(position);

        holder.nameText.setText(category.getName());


        holder.image.setImageURI(Uri.parse(category.getImage()));

        // Rows match the playing category by id. When no category is playing, every row hides the
        // equalizer.
        RadioCategory playingCategory = Player.getPlayer(activity).getPlayingRadioCategroy();
        if (playingCategory != null && playingCategory.getId() == category.getId()) {
            holder.equalizer.setVisibility(View.VISIBLE);
            // While playing, the bars animate. When not playing, they are stopped, but only if
            // they are already animating.
            if (Player.getPlayer(activity).isPlaying()) {
                holder.equalizer.animateBars();
            }
            else if (holder.equalizer.isAnimating()) {
                    holder.equalizer.stopBars();
            }
        }
        else {
            // Hiding the equalizer here matters because holders are recycled: a row that once
            // showed the playing category would otherwise keep its equalizer visible for another
            // category.
            holder.equalizer.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioItems.getRadioItems(activity, category);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_search_radio_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameText;
        public SimpleDraweeView image;
        public EqualizerView equalizer;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.tv_radio_name);
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_radio);
            // Each holder looks up its child views once, and every bind reuses them.
            equalizer = (EqualizerView) itemView.findViewById(R.id.equalizer_view);

        }
    }
}
