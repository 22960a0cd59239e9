/*
 * Shows performers as RecyclerView rows, each with the performer's name and a large image loaded
 * through Glide. Tapping a row opens the performer through PerformerInfo with the current query.
 * When that query is non-empty, the tap also writes a history entry to SearchHistoryDb and sends a
 * local broadcast. The performers list and the query are plain fields, read at bind time and at
 * click time. The click path casts context to BaseActivity, so the adapter must be built with one.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;

import java.util.List;

import app.base.BaseActivity;
import app.search3.SearchHistoryDb;

public class PerformerSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row index equals list index; may stay null after the one-argument constructor until
     * setPerformers supplies a list.
     */
    public List<Performer> performers;
    public Context context;
    /**
     * Must be non-null before any row is clicked, because openPerformer calls equals on it; the
     * one-argument constructor leaves it null.
     */
    public String query;

    public PerformerSubListAdapter(Context context) {
        this.context = context;
    }

    public PerformerSubListAdapter(Context context, List<Performer> performers, String query) {
        this.performers = performers;
        this.context = context;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never binds against it.
        return performers == null ? 0 : performers.size();
    }

    public void setPerformers(List<Performer> performers) {
        // A null argument keeps the previous rows and skips the refresh.
        if (performers == null) {
            return;
        }
        this.performers = performers;
        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        // Doesn't refresh the list; the new value only affects clicks that happen later.
        this.query = query;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PerformerSubListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_performer_result_sub_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PerformerSubListViewHolder viewHolder = (PerformerSubListViewHolder) holder;
        viewHolder.nameView.setText(performers.get(position).getName());

        // Expects every performer to have a non-null image object.
        Glide.with(context).load(performers.get(position).getImage().getPathLarge()).into(viewHolder.imageView);
    }

    public class PerformerSubListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public ImageView actionView;

        public PerformerSubListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.txtSearchPerformerResultSubListItemSongName);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgSearchPerformerResultSubListItemImage);
            this.actionView = (ImageView) itemView.findViewById(R.id.imgSearchPerformerResultSubListItemAction);

            // Registered once per holder; the performer is looked up at click time, so a recycled
            // holder opens whichever row it currently shows.
            itemView.setOnClickListener(this::openPerformer);
        }

        private void openPerformer(View view) {
            Performer performer = performers.get(getAbsoluteAdapterPosition());
            PerformerInfo.getPerformerInfo((BaseActivity) context, performer.getId(), query, null);
            if (!query.equals("")) {
                // Uses type 3, the same number SearchResultsAdapter uses for its performer section
                // and its best-result history entry, with the maxi image path.
                SearchHistoryDb.getInstance((BaseActivity) context).addKeyword(performer.getName(), performer.getImage().getPathMaxi(), "Sanatçı", 3, performer.getId(), "", false);
                // The same action string is broadcast after every history write in these adapters.
                LocalBroadcastManager.getInstance((BaseActivity) context).sendBroadcast(new Intent("com.melveren.muzik.search"));
            }
        }
    }
}
