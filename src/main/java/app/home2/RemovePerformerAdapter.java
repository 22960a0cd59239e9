/*
 * Lists the chosen performers, each with a remove button. A remove tap is refused with a long
 * toast while one performer or fewer remains, so this path never empties the list. Otherwise the
 * listener is told first and then the performer is dropped from the adapter's own list by id, with
 * a full redraw. setPerformers replaces the list but ignores null.
 */
package app.home2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class RemovePerformerAdapter extends RecyclerView.Adapter<RemovePerformerAdapter.RemoveViewHolder> {

    /**
     * removePerformer changes this list in place, so a caller that passed its own list loses the
     * entry too; it must be mutable.
     */
    public List<Performer> performers;
    public BaseActivity context;
    public Gson gson;
    public RemoveListener listener;

    public RemovePerformerAdapter(BaseActivity context, List<Performer> performers, RemoveListener listener) {
        this.context = context;
        this.performers = performers;
        gson = new Gson();
        this.listener = listener;
    }

    public static class RemoveViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView name;
        public SimpleDraweeView image;
        public AppCompatImageView removeButton;

        public RemoveViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textViewPerformerName);
            image = itemView.findViewById(R.id.imageViewPerformer);
            removeButton = itemView.findViewById(R.id.imageViewRemovePerformer);
        }
    }

    @NonNull
    @Override
    public RemoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remove_performer_item, parent, false);

        return new RemoveViewHolder(view);
    }

    private void onRemoveClick(Performer performer, View view){

        // With 2 rows a tap removes one; with 1 the toast shows and nothing changes.
        if (performers.size() <= 1){
            Toast.makeText(view.getContext(), "En az 1 adet seçili sanatçı olmalıdır.", Toast.LENGTH_LONG).show();
            return;
        }

        // The listener runs before the local removal, so during the callback the performer is
        // still in performers.
        listener.onPerformerRemoved(performer);
        removePerformer(performer);

    }

    @Override
    public void onBindViewHolder(@NonNull RemoveViewHolder holder, int position) {

        Performer performer = performers.get(position);

        holder.name.setText(performer.getName());
        // Loads the largest image path; getImage() must not return null for any bound performer.
        holder.image.setImageURI(Uri.parse(performer.getImage().getPathMaxi()));

        // Set click listener
        holder.removeButton.setOnClickListener(view -> {
            onRemoveClick(performer, view);
        });
    }

    @Override
    public int getItemCount() {
        return performers.size();
    }

    /**
     * A null argument keeps the current list and skips the redraw.
     */
    public void setPerformers(List<Performer> performers){
        if (performers != null){
            this.performers = performers;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first entry with a matching id, then redraws even when nothing matched.
     */
    public void removePerformer(Performer performer){

        if (performers != null){
            for (int i = 0; i < performers.size(); i++){
                if (performers.get(i).getId().equals(performer.getId())){
                    performers.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    public interface RemoveListener{
        void onPerformerRemoved(Performer performer);
    }
}
