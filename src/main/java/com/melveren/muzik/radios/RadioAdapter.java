/*
 * Shows radio categories in a RecyclerView and narrows them by search text. radioCategories holds
 * the full list and filteredCategories what is displayed; both refer to the same list until filter
 * first runs. Binding asks Player which category is playing so that row shows an equalizer,
 * animated while playing and stopped while paused. refresh, from ListAdapter, lets the player
 * rebind rows when playback changes. A tap looks up the category in the filtered list at the row's
 * current position and passes it to RadioItems.getRadioItems.
 */
package com.melveren.muzik.radios;

import android.content.res.Resources;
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
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.utils.SearchUtils;
import com.melveren.muzik.view.EqualizerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> implements ListAdapter
{
    public BaseActivity baseActivity;

    public List<RadioCategory> radioCategories;
    public List<RadioCategory> filteredCategories;

    public RadioAdapter(BaseActivity baseActivity, List<RadioCategory> radioCategories)
    {
        this.baseActivity = baseActivity;
        this.radioCategories = radioCategories;
        this.filteredCategories = radioCategories;
    }

    // 3: performer, 2: genre, 1: mode
    public static String getRadioType(BaseActivity baseActivity, int radioType) {
        Resources resources = baseActivity.getResources();

        if (radioType==3) {
            return resources.getString(R.string.radios_performer);
        } else if (radioType==2) {
            return resources.getString(R.string.radios_genre);
        } else if (radioType==1) {
            return resources.getString(R.string.radios_mode);
        } else {
            // Any other type gets an empty label, so the category line is blank rather than
            // failing.
            return "";
        }
    }

    public void filter(String key) {
        // With no source list, filteredCategories keeps its current value and no refresh happens.
        if (radioCategories==null) return;

        filteredCategories = new ArrayList<>();

        for (RadioCategory radioCategory:radioCategories) {
            // Both sides are uppercased with Turkish rules and passed through the same
            // removeAccents, so matching ignores case; an empty key matches every category because
            // contains("") is true.
            if (SearchUtils.removeAccents(radioCategory.getName().toUpperCase(new Locale("tr", "TR"))).contains(SearchUtils.removeAccents(key.toUpperCase(new Locale("tr", "TR"))))) {
                filteredCategories.add(radioCategory);
            }
        }

        // A full rebind is used because the filtered list is replaced wholesale.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return filteredCategories.size();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions index the filtered list, not the full one.
        RadioCategory radioCategory = filteredCategories.get(position);
        holder.nameText.setText(radioCategory.getName());
        holder.categoryText.setText(getRadioType(baseActivity, radioCategory.getType()));
        holder.imageView.setImageURI(Uri.parse(radioCategory.getImage()));

        RadioCategory playingRadioCategory = Player.getPlayer(baseActivity).getPlayingRadioCategroy();
        // The equalizer is set both ways on every bind because holders are recycled and would
        // otherwise keep the previous row's state.
        if (playingRadioCategory != null && playingRadioCategory.getId() == radioCategory.getId())
        {
            holder.equalizerView.setVisibility(View.VISIBLE);

            // While paused, the playing row stays marked with a stopped equalizer instead of being
            // hidden.
            if (Player.getPlayer( baseActivity).isPlaying()) {
                holder.equalizerView.animateBars();
            } else  {
                if (holder.equalizerView.isAnimating()) {
                    holder.equalizerView.stopBars();
                }
            }
        } else {
            holder.equalizerView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_radio_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public TextView categoryText;
        public SimpleDraweeView imageView;
        public EqualizerView equalizerView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_radio_name);
            categoryText = (TextView) itemView.findViewById(R.id.tv_radio_category);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_radio);
            equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a tap maps to whatever category the
                    // filtered list holds at that spot now.
                    int pos = getLayoutPosition();
                    RadioCategory radioCategory = getRadioAdapter().filteredCategories.get(pos);
                    RadioItems.getRadioItems(baseActivity,radioCategory);
                }
            });
        }
        /**
         * Gives the click listener the enclosing adapter, whose filtered list may have changed
         * since the holder was created.
         */
        final RadioAdapter getRadioAdapter() {

            return RadioAdapter.this;
        }
    }
}
