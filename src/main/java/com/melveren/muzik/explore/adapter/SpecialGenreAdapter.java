/*
 * Shows genre groups as image-and-name cells that the user can select and deselect. It follows the
 * same flow as the performer adapter: binding copies the large image, name and chosen flag into a
 * row. Tapping a row toggles the group's chosen flag in the list given to the constructor, and a
 * full data-set refresh then redraws the selection.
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
import com.melveren.muzik.databinding.SpecialLayoutItem2Binding;
import com.melveren.muzik.models.GenreGroup;

import java.util.List;

public class SpecialGenreAdapter extends RecyclerView.Adapter<SpecialGenreAdapter.SpecialViewHolder> {
    public Context context;
    /**
     * The same list object the caller owns, so toggled chosen flags can be read back from it after
     * the user finishes choosing.
     */
    public List<GenreGroup> genreGroupList;

    public SpecialGenreAdapter(Context c, List<GenreGroup> genreGroupList){
        this.context = c;
        this.genreGroupList = genreGroupList;
    }

    @NonNull
    @Override
    public SpecialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpecialLayoutItem2Binding binding = SpecialLayoutItem2Binding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new SpecialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialViewHolder holder, int position) {
        GenreGroup gg = genreGroupList.get(position);
        holder.imageView.setImageURI(Uri.parse(gg.getImage().getPathLarge()));
        holder.nameText.setText(gg.getName());
        // Selected state is taken from the model each time, so scrolling away and back keeps the
        // right highlight.
        holder.itemView.setSelected(gg.isChosenByUser());
    }

    @Override
    public int getItemCount() {
        return genreGroupList.size();
    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public TextView nameText;
        public View rootView;

        public SpecialViewHolder(SpecialLayoutItem2Binding binding){
            super(binding.getRoot());
            rootView = binding.getRoot();
            imageView = binding.ivSpecial;
            nameText = binding.tvSpecial;

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while an update is pending or the
                    // item is gone; returning early avoids reading index -1.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Tapping flips the flag: a chosen group becomes unchosen and an unchosen one
                    // becomes chosen.
                    GenreGroup gg = genreGroupList.get(getAdapterPosition());
                    if (gg.isChosenByUser()) {
                        gg.setChosenByUser(false);
                    } else {
                        gg.setChosenByUser(true);
                    }


                    // Redraws every row so the tapped cell's setSelected call runs with the new
                    // flag.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
