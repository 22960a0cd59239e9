/*
 * Shows a list of performers, each with a name, an image and an icon that reflects whether the
 * performer's id is in selectedPerformers. A tap does not change the selection here. It only asks
 * the listener to add or remove the performer. The owner then passes the updated selection back
 * through setSelectedPerformers, which redraws every row so the icons follow. replacePerformers
 * and addPerformers swap or extend the shown rows and redraw everything.
 */
package app.home2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;

import app.base.BaseActivity;

import java.util.List;

public class AddPerformerAdapter extends RecyclerView.Adapter<AddPerformerAdapter.PerformerViewHolder> {
    /**
     * Backing list for the rows; addPerformers appends to this same object, so it must be a
     * modifiable list.
     */
    public List<Performer> performers;
    public BaseActivity context;
    public Gson gson;
    public PerformerActionListener listener;
    /**
     * Compared by id only, so a different Performer object with the same id still counts as
     * selected.
     */
    public List<Performer> selectedPerformers;

    public AddPerformerAdapter(BaseActivity context, List<Performer> performers,List<Performer> selectedPerformers, PerformerActionListener listener) {
        this.context = context;
        this.performers = performers;
        this.listener = listener;
        this.selectedPerformers = selectedPerformers;
        gson = new Gson();
    }

    public static class PerformerViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView name;
        public SimpleDraweeView image;
        public AppCompatImageView addIcon;

        public PerformerViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textViewPerformerName);
            image = itemView.findViewById(R.id.imageViewPerformer);
            addIcon = itemView.findViewById(R.id.imageViewAddPerformer);
        }
    }

    @NonNull
    @Override
    public PerformerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_performer_dialog_item, parent, false);
        return new PerformerViewHolder(view);
    }

    /**
     * Picks the listener call from the current selection, not from the icon: a selected performer
     * triggers onPerformerRemoved and any other triggers onPerformerAdded. The adapter's own lists
     * stay unchanged until the owner calls back.
     */
    private void onItemClick(Performer performer, View view){
        if (isSelected(performer.getId())){
            listener.onPerformerRemoved(performer);
        }else {
            listener.onPerformerAdded(performer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PerformerViewHolder holder, int position) {

        Performer performer = performers.get(position);

        holder.name.setText(performer.getName());
        // Loads the largest image path through the drawee view; getImage() must not return null
        // for any bound performer.
        holder.image.setImageURI(Uri.parse(performer.getImage().getPathMaxi()));

        // A tick marks a selected performer and a plus marks one that can be added; each bind
        // re-evaluates this, so a redraw is all it takes to refresh the icons.
        if (isSelected(performer.getId())){
            holder.addIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_tick_circle_icon));
        }else {
            holder.addIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_add_24));
        }

        // Set item click listener
        holder.itemView.setOnClickListener(view -> {
            onItemClick(performer, view);
        });
    }

    @Override
    public int getItemCount() {
        return performers.size();
    }

    public int countPerformers(){
        return performers.size();
    }

    /**
     * Swapping the selection and redrawing all rows is the step that makes the icons reflect a
     * change the listener made.
     */
    public void setSelectedPerformers(List<Performer> selectedPerformers) {
        this.selectedPerformers = selectedPerformers;
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns at the first id match; binding n rows costs n times the selection
     * size.
     */
    public final Boolean isSelected(String id) {
        for (Performer performer : selectedPerformers) {
            if (performer.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the current list object before pointing at the new one, so anyone else holding the
     * previous list sees it emptied.
     */
    public void replacePerformers(List<Performer> performers){
        this.performers.clear();
        this.performers = performers;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, e.g. 20 shown rows plus 10 loaded gives 30, followed by a full redraw
     * rather than a range insert.
     */
    public void addPerformers(List<Performer> performers){
        this.performers.addAll(performers);
        notifyDataSetChanged();
    }

    public interface PerformerActionListener{
        void onPerformerAdded(Performer performer);
        void onPerformerRemoved(Performer performer);
    }

}
