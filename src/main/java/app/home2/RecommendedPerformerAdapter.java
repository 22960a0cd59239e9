/*
 * Shows recommended performers with name and image. A tap hands the performer's id and the source
 * string to PerformerInfo.getPerformerInfo, which handles the rest. source is empty unless the
 * owner sets it, and it is read at click time.
 */
package app.home2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;

import app.base.BaseActivity;

import java.util.List;

public class RecommendedPerformerAdapter extends RecyclerView.Adapter<RecommendedPerformerAdapter.RecommendedViewHolder> {

    public List<Performer> performers;
    public BaseActivity context;
    /**
     * Passed through on every click; setting it after binding still applies to later taps.
     */
    public String source = "";

    public RecommendedPerformerAdapter(BaseActivity context, List<Performer> performers) {
        this.context = context;
        this.performers = performers;
    }

    public static class RecommendedViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView name;
        public SimpleDraweeView image;

        public RecommendedViewHolder(@NonNull View itemView) {
            super(itemView);

            name = (AppCompatTextView) itemView.findViewById(R.id.textViewPerformerName);
            image = (SimpleDraweeView) itemView.findViewById(R.id.imageViewPerformer);
        }
    }

    @NonNull
    @Override
    public RecommendedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_recom_performer_item, parent, false);
        return new RecommendedViewHolder(view);
    }

    private void onItemClick(Performer performer, View view){
        // Uses the adapter's stored activity and a null last argument, not the clicked view.
        PerformerInfo.getPerformerInfo(context, performer.getId(),source, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedViewHolder holder, int position) {

        Performer performer = performers.get(position);

        holder.name.setText(performer.getName());
        // Loads the largest image path; getImage() must not return null for any bound performer.
        holder.image.setImageURI(Uri.parse(performer.getImage().getPathMaxi()));

        holder.itemView.setOnClickListener(view -> {
            onItemClick(performer, view);
        });

    }

    @Override
    public int getItemCount() {
        // Every performer gets a row, with no cap.
        return performers.size();
    }

}
