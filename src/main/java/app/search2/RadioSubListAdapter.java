/*
 * Shows radio categories as RecyclerView rows, putting the category name in both text views. Each
 * row gets the category's image when it has a non-empty image string, and the no_image drawable
 * otherwise. The list is fixed at construction, because the adapter offers no setter. Row taps
 * only print a line to standard output.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.RadioCategory;

import java.util.List;

public class RadioSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<RadioCategory> radioCategories;

    public RadioSubListAdapter(Context context, List<RadioCategory> radioCategories) {
        this.radioCategories = radioCategories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes it.
        return radioCategories == null ? 0 : radioCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioSubListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_radio_result_sub_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioSubListViewHolder viewHolder = (RadioSubListViewHolder) holder;
        viewHolder.nameView.setText(radioCategories.get(position).getName());
        viewHolder.performerView.setText(radioCategories.get(position).getName());
        // Null and empty image strings both take the placeholder branch, because Glide would have
        // no source to load.
        if (radioCategories.get(position).getImage() != null && !radioCategories.get(position).getImage().isEmpty()) {
            Glide.with(context).load(radioCategories.get(position).getImage()).into(viewHolder.imageView);
        } else {
            // Cancels any load still pending from this holder's previous row, so an image fetched
            // for a recycled row can't arrive later over the placeholder.
            Glide.with(context).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(context.getDrawable(R.drawable.no_image));
        }
    }

    public class RadioSubListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView performerView;
        public ImageView imageView;
        public ImageView actionView;

        public RadioSubListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.txtSearchRadioResultSubListItemSongName);
            this.performerView = (TextView) itemView.findViewById(R.id.txtSearchRadioResultSubListItemPerformerName);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgSearchRadioResultSubListItemImage);
            this.actionView = (ImageView) itemView.findViewById(R.id.imgSearchRadioResultSubListItemAction);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("SearchRadioItemSubListAdapter treepoint click");
                }
            });
        }
    }
}
