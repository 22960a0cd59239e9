/*
 * Shows genre groups as image tiles that the user can toggle on and off, with text filtering by
 * name. genres holds the full set and filteredGenres holds the rows on screen. After setGenres
 * both point to one list, and filtering replaces only filteredGenres. The chosen state lives on
 * the GenreGroup objects, flipped by toggleChosen, so a choice made while filtered also shows in
 * the full list. A click toggles the item, reports it to the listener and redraws all rows.
 */
package app.home2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.models.GenreGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SpecialLayoutItemBinding;

import com.bumptech.glide.request.RequestOptions;

public class GenreGroupAdapter extends RecyclerView.Adapter<GenreGroupAdapter.GenreViewHolder> implements Filterable{

    public List<GenreGroup> genres = new ArrayList<>();
    public List<GenreGroup> filteredGenres = new ArrayList<>();
    public GenreSelectListener listener;
    /**
     * When false, taps do nothing at all: no toggle, no listener call, no redraw.
     */
    public Boolean selectionEnabled = true;
    public Context context;
    
    public GenreGroupAdapter(Context context) {
        this.context = context;
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public ImageView checkIcon;
        public LinearLayout checkContainer;
        public TextView name;

        public GenreViewHolder(@NonNull SpecialLayoutItemBinding binding) {
            super(binding.getRoot());

            rootView = binding.getRoot();
            image = binding.specialImage;
            checkIcon = binding.selectIcon;
            checkContainer = binding.transparentLayout;
            name = binding.specialName;

            // The listener is attached once per holder, and the position is read at click time, so
            // a recycled holder reports whichever row it currently shows.
            rootView.setOnClickListener(view -> {
                onItemClick(view);
            });
        }

        private void onItemClick(View view){
            int pos = getAbsoluteAdapterPosition();
            // NO_POSITION appears while the row is being removed or the data changed without a new
            // layout; skipping then avoids indexing filteredGenres with -1.
            if (selectionEnabled && pos != RecyclerView.NO_POSITION) {
                GenreGroup g = filteredGenres.get(pos);
                toggleChosen(g);
                // pos indexes filteredGenres, not genres, so with a filter active it can differ
                // from the genre's place in the full list. setListener must have been called
                // before any click reaches here.
                listener.onGenreClick(pos, g);
                GenreGroupAdapter.this.notifyDataSetChanged();
            }
        }

    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpecialLayoutItemBinding binding = SpecialLayoutItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new GenreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        GenreGroup group = filteredGenres.get(position);
        
        String url = group.getImage().getPathLarge();
        if (!url.startsWith("https")){
            url = url.replace("http", "https");
        }
        // Glide decodes the image at 250 by 250 and loads it with the adapter's stored context.
        Glide.with(context)
                .load(Uri.parse(url))
                .apply(new RequestOptions().override(250, 250))
                .into(holder.image);
        holder.name.setText(group.getName());
        // Tick and overlay are shown or hidden together; GONE lets the hidden overlay take no
        // space.
        if (group.isChosenByUser()){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkContainer.setVisibility(View.VISIBLE);
        }else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.checkContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when filteredGenres is null.
        return filteredGenres == null ? 0 : filteredGenres.size();
    }

    /**
     * Both fields share the passed list, which also drops any filter that was active.
     */
    public void setGenres(List<GenreGroup> genres) {
        this.genres = genres;
        this.filteredGenres = genres;
        notifyDataSetChanged();
    }

    /**
     * Searches the full list rather than the filtered one, so it works even while a filter hides
     * the genre. It toggles instead of setting, so two calls for the same id leave it unselected;
     * an unknown id changes nothing and skips the redraw.
     */
    public void selectGenreById(String genreId){
        int pos = -1;
        for (int i = 0; i < genres.size(); i++){
            if (genres.get(i).getId().equals(genreId)){
                pos = i;
                break;
            }
        }
        if (pos != -1){
            toggleChosen(genres.get(pos));
            notifyDataSetChanged();
        }
    }

    public void setListener(GenreSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the flag on the shared object, so every list holding this group sees the new state.
     */
    public final void toggleChosen(GenreGroup group) {
        if (group.isChosenByUser()) {
            group.setChosenByUser(false);
        } else {
            group.setChosenByUser(true);
        }
    }

    public interface GenreSelectListener {
        void onGenreClick(int position, GenreGroup group);
    }
    
    @Override
    public android.widget.Filter getFilter() {
        return new android.widget.Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                List<GenreGroup> result;
                if (query.isEmpty()){
                    result = genres;
                }else {
                    List<GenreGroup> tempList = new ArrayList<>();
                    for (GenreGroup genre : genres){
                        if (genre.getName().toLowerCase().contains(query.toLowerCase())){
                            tempList.add(genre);
                        }
                    }
                    result = tempList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown rows change; genres stays the full set for the next filter.
                filteredGenres = (ArrayList<GenreGroup>) results.values;
                GenreGroupAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
