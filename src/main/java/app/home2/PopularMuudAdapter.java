/*
 * Shows Info entries as image tiles with a title split over two lines, images loaded through
 * Glide. A tap passes the entry's type, not its position, to the IndexCallback, so the receiver
 * decides what to open from that type value alone.
 */
package app.home2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Info;

import app.base.BaseActivity;
import app.shared.IndexCallback;

import java.util.List;

public class PopularMuudAdapter extends RecyclerView.Adapter<PopularMuudAdapter.PopularViewHolder> {

    public List<Info> infos;
    public BaseActivity context;
    public IndexCallback listener;
    public String query = "";

    public PopularMuudAdapter(BaseActivity context, List<Info> infos, IndexCallback listener) {
        this.context = context;
        this.infos = infos;
        this.listener = listener;
    }

    public static class PopularViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView name;
        public ShapeableImageView image;

        public PopularViewHolder(@NonNull View itemView) {
            super(itemView);

            // Layout ids are shared with the performer item layouts; the casts require these views
            // to be of these exact types.
            name = (AppCompatTextView) itemView.findViewById(R.id.textViewPerformerName);
            image = (ShapeableImageView) itemView.findViewById(R.id.imageViewPerformer);
        }
    }

    @NonNull
    @Override
    public PopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_popular_muud_list_item, parent, false);
        return new PopularViewHolder(view);
    }

    /**
     * Only info.getType() reaches the listener; the clicked view is not used.
     */
    private void onItemClick(Info info, View view){
        listener.notifyIndex(info.getType());
    }

    @Override
    public void onBindViewHolder(@NonNull PopularViewHolder holder, int position) {

        Info info = infos.get(position);

        StringBuilder title = new StringBuilder();
        int count = 0;

        // Break the title onto a new line at its second space
        for (char ch : info.getTitle().toCharArray()){
            if (ch == ' '){
                count++;
                // The newline goes in before the second space, which is still appended, so "Top
                // Hits Of Today" becomes "Top Hits" and " Of Today". Titles with fewer than two
                // spaces stay on one line, and later spaces are copied unchanged.
                if (count == 2){
                    title.append("\n");
                }
            }
            title.append(ch);
        }

        holder.name.setText(title);


        // Glide is tied to the item view's context rather than the stored activity; the
        // placeholder shows while the image loads.
        Glide.with(holder.itemView.getContext())
                .load(info.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.image);

        new StringBuilder().append(info.getTitle()).append(": ").append(info.getImage());

        // A new listener is set on every bind so a recycled row opens the entry it now shows.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(info, view);
        });

    }

    @Override
    public int getItemCount() {
        // Every entry gets a row; unlike the radio list there is no cap.
        return infos.size();
    }
}
