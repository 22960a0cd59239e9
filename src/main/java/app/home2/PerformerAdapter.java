/*
 * Shows performers as selectable cards that can be narrowed by a name search. The adapter keeps
 * the full list in performers and the shown list in filteredPerformers; both start as the same
 * list object, and getFilter swaps filteredPerformers for a matching subset or back to the full
 * list. The selected look in onBindViewHolder comes from selectedItems matched by performer id,
 * while a tap flips the performer's own chosenByUser flag, reports it to the listener and redraws.
 * setSelectedItems and setListener must be called before rows are bound or tapped, since binding
 * loops over selectedItems and a tap calls the listener.
 */
package app.home2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PerformerSpecialItemBinding;
import app.model.TripleString;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;

import java.util.ArrayList;
import java.util.List;

public class PerformerAdapter extends RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder> implements Filterable {
    public List<Performer> performers;
    public List<Performer> filteredPerformers;
    /**
     * Entries are matched to performers by comparing each entry's name with the performer id.
     */
    public ArrayList<TripleString> selectedItems;
    /**
     * Called on every tap with the layout position and the tapped performer.
     */
    public OnPerformerClickListener listener;

    public interface OnPerformerClickListener {
        void onPerformerClick(int position, Performer performer);
    }

    public void setListener(OnPerformerClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItems(ArrayList<TripleString> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public PerformerAdapter(List<Performer> performers) {
        this.performers = performers;
        // Both fields hold the caller's list object itself, so the full and shown lists are the
        // same until a non-empty search runs.
        this.filteredPerformers = performers;
    }

    public void setPerformers(List<Performer> performers) {
        this.performers = performers;
        this.filteredPerformers = performers;
        notifyDataSetChanged();
    }

    /**
     * Clears the list objects in place, so the caller's own list is emptied too; when no search is
     * active both fields point to one list and the second clear has nothing left.
     */
    public void clearAll() {
        performers.clear();
        filteredPerformers.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PerformerViewHolder holder, int position) {
        Performer performer = filteredPerformers.get(position);

        // Rows are first reset to the unselected drawables because holders are recycled and could
        // otherwise keep the look of a performer bound earlier.
        holder.checkIcon.setBackgroundResource(R.drawable.empty_circle_icon);
        holder.backgroundLayout.setBackgroundResource(R.drawable.gray_round_btn_bg);

        holder.image.setImageURI(Uri.parse(performer.getImage().getPathLarge()));
        holder.nameText.setText(performer.getName());

        // The first entry whose name equals this performer's id switches the row to the selected
        // drawables, and the loop stops there.
        for (TripleString item : selectedItems) {
            if (item.getName().equals(performer.getId())) {
                holder.itemRoot.setSelected(true);
                holder.checkIcon.setBackgroundResource(R.drawable.blue_tick_circle_icon);
                holder.backgroundLayout.setBackgroundResource(R.drawable.gray_bg_blue_border);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setPerformers(null), counts as zero rows.
        if (filteredPerformers == null)
            return 0;
        return filteredPerformers.size();
    }

    @NonNull
    @Override
    public PerformerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PerformerSpecialItemBinding binding = PerformerSpecialItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new PerformerViewHolder(binding);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query gives back the full list object itself; otherwise a new list
                // keeps each performer whose name contains the query ignoring case, so "AL"
                // matches both "Ali" and "Kemal".
                String charString = charSequence.toString();
                List<Performer> resultList;
                if (charString.isEmpty()) {
                    resultList = performers;
                } else {
                    List<Performer> filteredList = new ArrayList<>();
                    for (Performer row : performers) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The value is cast to ArrayList, so the full performers list must be an ArrayList
                // for the empty-query case, where that same object is returned.
                filteredPerformers = (ArrayList<Performer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class PerformerViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public SimpleDraweeView image;
        public RelativeLayout backgroundLayout;
        public TextView nameText;
        public ImageView checkIcon;

        public PerformerViewHolder(PerformerSpecialItemBinding binding) {
            super(binding.getRoot());
            itemRoot = binding.getRoot();

            image = binding.avatar;
            nameText = binding.title;
            checkIcon = binding.icon;
            backgroundLayout = binding.itemLayout;

            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that lands while the row has no layout position, for example during a
                    // layout change, is ignored.
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The layout position indexes filteredPerformers, so during a search the
                    // tapped card maps to the performer shown there, not to the full list.
                    Performer performer = filteredPerformers.get(getLayoutPosition());
                    if (performer.isChosenByUser()) {
                        performer.setChosenByUser(false);
                    } else {
                        performer.setChosenByUser(true);
                    }

                    listener.onPerformerClick(getLayoutPosition(), performer);
                    // Every row is redrawn, but the selected look in onBindViewHolder depends on
                    // selectedItems, not on the flag flipped above.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public final void toggleChosen(Performer item) {
        if (item.isChosenByUser()) {
            item.setChosenByUser(false);
        } else {
            item.setChosenByUser(true);
        }
    }

    /**
     * Searches the full list, not the filtered one, and flips only the first performer with that
     * id; an unknown id changes nothing and triggers no redraw.
     */
    public void toggleById(String id) {
        int index = -1;

        for (int i = 0; i < performers.size(); i++) {
            if (performers.get(i).getId().equals(id)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            toggleChosen(performers.get(index));
            notifyDataSetChanged();
        }
    }
}
