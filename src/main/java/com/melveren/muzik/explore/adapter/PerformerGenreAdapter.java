/*
 * Shows performers as a grid or list of image-and-name cells and lets the user pick favourites by
 * tapping them. Each bind reads the performer's large image path, name and chosen flag into a
 * recycled row. A tap flips that performer's chosen flag in the shared list and refreshes every
 * row, so the selected look always comes from the model.
 */
package com.melveren.muzik.explore.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.PerformerSpecialLayoutItem2Binding;
import com.melveren.muzik.models.Performer;

import java.util.List;

public class PerformerGenreAdapter extends RecyclerView.Adapter<PerformerGenreAdapter.SpecialViewHolder> {
    public Context context;
    /**
     * Kept as the caller's list reference, so chosen flags flipped here are visible to whoever
     * passed the list in.
     */
    public List<Performer> performerList;

    public PerformerGenreAdapter(Context c, List<Performer> performerList){
        this.context = c;
        this.performerList = performerList;
    }

    @NonNull
    @Override
    public SpecialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PerformerSpecialLayoutItem2Binding binding = PerformerSpecialLayoutItem2Binding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new SpecialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialViewHolder holder, int position) {
        Performer p = performerList.get(position);
        holder.imageView.setImageURI(Uri.parse(p.getImage().getPathLarge()));
        holder.nameText.setText(p.getName());
        // Selection is reapplied on every bind, so a recycled row never keeps the previous
        // performer's highlighted state.
        holder.itemView.setSelected(p.isChosenByUser());
    }

    @Override
    public int getItemCount() {
        return performerList.size();
    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public TextView nameText;
        public View rootView;

        public SpecialViewHolder(PerformerSpecialLayoutItem2Binding binding){
            super(binding.getRoot());
            rootView = binding.getRoot();
            imageView = binding.ivSpecial;
            nameText = binding.tvSpecial;

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row being laid out or removed reports NO_POSITION (-1), and indexing the
                    // list with it would throw.
                    if(getLayoutPosition() == RecyclerView.NO_POSITION) return;

                    // Uses the layout position, which is the row's place in the current on-screen
                    // layout.
                    Performer p = performerList.get(getLayoutPosition());
                    if (p.isChosenByUser()) {
                        p.setChosenByUser(false);
                    } else {
                        p.setChosenByUser(true);
                    }

                    // A full refresh rebinds all rows, which is what makes onBindViewHolder apply
                    // the new selected state to the tapped cell.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
