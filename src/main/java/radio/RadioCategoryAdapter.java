/*
 * Binds RadioCategory items into grid cells showing the name, a type label from getTypeName and an
 * image URI, and shows an EqualizerView on the cell whose category PlayerManager reports as
 * current. filter rebuilds filteredCategories from allCategories, and binding, item count and
 * clicks all read filteredCategories, so positions refer to the filtered list. refresh rebinds
 * every cell so the indicator follows play state.
 */
package radio;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.RadioItems;
import com.melveren.muzik.utils.SearchUtils;
import com.melveren.muzik.view.EqualizerView;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.list.Refreshable;

import app.player.PlayerManager;

/**
 * Grid of radio categories, filterable by name. As a Refreshable it lets the player redraw the
 * playing indicator.
 */
public class RadioCategoryAdapter extends RecyclerView.Adapter<RadioCategoryAdapter.RadioViewHolder> implements Refreshable {
    public BaseActivity activity;
    public List<RadioCategory> allCategories;
    /**
     * Starts as the same list object as allCategories; filter replaces it with a new list and
     * leaves allCategories untouched.
     */
    public List<RadioCategory> filteredCategories;

    public RadioCategoryAdapter(BaseActivity activity, List<RadioCategory> allCategories) {
        this.activity = activity;
        this.allCategories = allCategories;
        this.filteredCategories = allCategories;
    }

    /**
     * Maps 3, 2 and 1 to the performer, genre and mode labels; any other type yields an empty
     * string. RadioListFragment and RadioPagerAdapter use the same numbers.
     */
    public static String getTypeName(BaseActivity activity, int type) {
        String format = "";

        Resources resources = activity.getResources();
        if (type == 3) {
            format = resources.getString(R.string.radios_performer);
        } else if (type == 2) {
            format = resources.getString(R.string.radios_genre);
        } else if (type == 1) {
            format = resources.getString(R.string.radios_mode);
        }

        return format;
    }

    public void filter(String filter) {
        // With no source list, filter does nothing and the current list stays.
        if (this.allCategories == null) return;
        this.filteredCategories = new ArrayList<>();
        for (RadioCategory item : this.allCategories) {
            // Substring match after both sides are upper-cased with Turkish rules (i becomes İ, ı
            // becomes I) and run through the same removeAccents.
            if (SearchUtils.removeAccents(item.getName().toUpperCase(new Locale("tr","TR"))).contains(SearchUtils.removeAccents(filter.toUpperCase(new Locale("tr","TR"))))) {
                this.filteredCategories.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredCategories.size();
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        RadioCategory item = filteredCategories.get(position);

        holder.tvRadioName.setText(item.getName());
        holder.tvRadioCategory.setText(getTypeName(activity, item.getType()));
        holder.ivRadio.setImageURI(Uri.parse(item.getImage()));

        RadioCategory currentCategory = PlayerManager.getInstance(activity).getRadioCategory();
        // The current category is matched by id.
        if (currentCategory != null && currentCategory.getId() == item.getId()) {
            holder.equalizerView.setVisibility(View.VISIBLE);
            // Playing: the bars animate. Paused: a running animation stops but the equalizer stays
            // visible. Every other cell hides it.
            if (PlayerManager.getInstance(activity).isPlaying()) {
                holder.equalizerView.animateBars();
            } else if (holder.equalizerView.isAnimating()) {
                holder.equalizerView.stopBars();
            }
        } else {
            holder.equalizerView.setVisibility(View.GONE);
        }
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.rv_radio_item, parent, false);
        viewHolder = new RadioViewHolder(v);

        return viewHolder;
    }

    @Override
    public void refresh() {
        // Called through Refreshable; rebinding every cell updates the equalizer to the latest
        // player state.
        notifyDataSetChanged();
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvRadioName;
        public TextView tvRadioCategory;
        public SimpleDraweeView ivRadio;
        public EqualizerView equalizerView;

        public RadioViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvRadioName = itemView.findViewById(R.id.tv_radio_name);
            tvRadioCategory = itemView.findViewById(R.id.tv_radio_category);
            ivRadio = itemView.findViewById(R.id.iv_radio);
            equalizerView = itemView.findViewById(R.id.equalizer_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition indexes filteredCategories, so the click matches the cell
                    // shown after filtering.
                    RadioCategory item = filteredCategories.get(getLayoutPosition());
                    RadioItems.getRadioItems(activity, item);
                }
            });
        }
    }
}
