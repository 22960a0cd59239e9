/*
 * Feeds the home page's horizontal row of radio categories. Each row shows the category's name,
 * type label and cover image, and an equalizer marks the category the Player is currently on.
 * categories is assigned from outside and counts as empty while null; after changing it, callers
 * use notifyDataChanged to rebind every row. Tapping a row passes its category to
 * RadioItems.getRadioItems.
 */
package com.melveren.muzik.homepage;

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
import com.melveren.muzik.radios.RadioAdapter;
import com.melveren.muzik.view.EqualizerView;

import java.util.List;

public class HomeRadioAdapter extends RecyclerView.Adapter<HomeRadioAdapter.ViewHolder> {
    public BaseActivity activity;
    /**
     * Read on every count and bind. Null means zero rows, and onBindViewHolder indexes it
     * directly, so its size must not drop below the shown count without a notifyDataChanged call.
     */
    public List<RadioCategory> categories;

    public HomeRadioAdapter(BaseActivity activity, HomeFragment fragment) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    /**
     * Each bind re-reads the player, so the equalizer reflects playback as of the last bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RadioCategory category = categories.get(position);
        holder.nameView.setText(category.getName());
        // Turns the category's type value into a display label through RadioAdapter.getRadioType.
        holder.categoryView.setText(RadioAdapter.getRadioType(activity, category.getType()));
        holder.coverImage.setImageURI(Uri.parse(category.getImage()));
        RadioCategory playingRecord = Player.getPlayer(activity).getPlayingRadioCategroy();
        // Rows are recycled, so every branch sets the equalizer explicitly: visible and animating
        // while playing, visible and stopped when paused, and gone for any other category.
        if (playingRecord != null && playingRecord.getId() == category.getId()) {
            holder.equalizerView.setVisibility(View.VISIBLE);
            if (Player.getPlayer(activity).isPlaying()) {
                holder.equalizerView.animateBars();
            } else {
                if (holder.equalizerView.isAnimating()) {
                    holder.equalizerView.stopBars();
                }
            }
        } else {
            holder.equalizerView.setVisibility(View.GONE);
        }

        // A new listener on each bind captures this row's final category, so a recycled view acts
        // on its current data and not a previous row's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioItems.getRadioItems(activity, category);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_radios_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Refreshes the radio list UI.
     */
    public void notifyDataChanged() {
        // Rebinding every row also re-checks which category the Player is on and whether it is
        // playing.
        notifyDataSetChanged();
    }

    /**
     * Static, because it needs nothing from the adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the base class's own itemView field and holds the same view.
         */
        public View itemView;
        public TextView categoryView;
        public TextView nameView;
        public SimpleDraweeView coverImage;
        public EqualizerView equalizerView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_radio_name);
            categoryView = (TextView) itemView.findViewById(R.id.tv_radio_category);
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_radio);
            equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
        }
    }
}
