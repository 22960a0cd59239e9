/*
 * Shows playlist tags as a single-choice toggle list. Tapping an unselected tag selects it,
 * tapping the selected tag clears the choice, and tapping another tag moves the choice there.
 * selectedPlayListTag is the only selection state, and tags are compared by getId() rather than by
 * reference. Each tap rebinds every row, and onBindViewHolder paints the chosen row white and the
 * others with a purple icon and black text.
 */
package com.melveren.muzik.lists.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.LayoutFilterDialogAdapterItemBinding;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.utils.GlideApp;

import java.util.List;

public class ListFilterDialogAdapter extends RecyclerView.Adapter<ListFilterDialogAdapter.ViewHolder> {

    public Context context;
    public List<PlayListTag> playListTagList;
    /**
     * Public and null while no tag is chosen; the tap handler sets or clears it.
     */
    public PlayListTag selectedPlayListTag;

    public ListFilterDialogAdapter(Context context, List<PlayListTag> playListTagList) {
        this.context = context;
        this.playListTagList = playListTagList;
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so playListTagList must be non-null.
        return playListTagList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView tagImageView;
        public ImageView tagSelectImageView;
        public TextView tagNameView;

        public ViewHolder(LayoutFilterDialogAdapterItemBinding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            tagImageView = binding.ivTag;
            tagSelectImageView = binding.ivTagSelect;
            tagNameView = binding.tvTagName;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayListTag playListTag = playListTagList.get(getAdapterPosition());
                    // For example, with the tag of id "5" selected, tapping "5" sets the field to
                    // null, and tapping "7" selects "7". Ids are compared with equals.
                    if (selectedPlayListTag == null)
                        selectedPlayListTag = playListTag;
                    else if (selectedPlayListTag.getId().equals(playListTag.getId()))
                        selectedPlayListTag = null;
                    else
                        selectedPlayListTag = playListTag;

                    // A full rebind is used because both the previously selected row and the newly
                    // tapped row must be repainted.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutFilterDialogAdapterItemBinding binding = LayoutFilterDialogAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ListFilterDialogAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PlayListTag playListTag = playListTagList.get(position);

        // The tag icon is loaded through Glide from the tag's image string on every bind.
        GlideApp.with(context)
                .load(Uri.parse(playListTag.getImage()))
                .into(holder.tagImageView);

        holder.tagNameView.setText(playListTag.getName());

        // Both branches set the select state, the icon tint and the text color, so a recycled row
        // never keeps the look of the tag it showed before.
        if (selectedPlayListTag != null && selectedPlayListTag.getId().equals(playListTag.getId())){
            holder.tagSelectImageView.setSelected(true);
            holder.tagImageView.setColorFilter(context.getResources().getColor(R.color.white));
            holder.tagNameView.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.tagSelectImageView.setSelected(false);
            holder.tagImageView.setColorFilter(context.getResources().getColor(R.color.purple));
            holder.tagNameView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

}
