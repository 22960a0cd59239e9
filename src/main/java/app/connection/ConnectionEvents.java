/*
 * Adapter for the list of stored searches. setItems copies the list it is given, and each row is
 * bound from items by position. removeItem drops one entry found by its keyword id, and clearAll
 * empties the list. playingIndex marks at most one row; setPlaying and refreshCount both set it
 * and redraw every row. Clicks leave through two interfaces: callback gets the item and its
 * current position, and listener gets only the keyword id. The owner then decides whether to call
 * removeItem.
 */
package app.connection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.SearchKeywordItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

/**
 * The last-searches list of the search bar. A row click goes to the callback, its remove button to
 * the listener with the entry's keyword id; the row marked as playing shows the playing icon.
 */
public class ConnectionEvents extends RecyclerView.Adapter<ConnectionEvents.ViewHolder> {
    public Context context;
    public BaseActivity activity;
    public ConnectionListener listener;
    public ConnectionCallback callback;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called.
     */
    public List<SearchKeywordItem> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row shows the playing icon.
     */
    public int playingIndex = -1;

    public ConnectionEvents(Context context, BaseActivity activity, ConnectionListener listener, ConnectionCallback callback) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    public void setItems(List<SearchKeywordItem> items) {
        // Copying keeps later changes to the caller's list from altering the rows, and lets
        // removeItem edit this list without touching the caller's.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return items.size();
    }

    /**
     * Scans in order and stops at the first match. An id stored twice needs two calls, and an
     * unknown id changes nothing.
     */
    public void removeItem(int keywordId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKeywordId() == keywordId) {
                items.remove(i);
                // Notifies only the removed position, so the other rows are not rebound.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void clearAll() {
        items.clear();
        playingIndex = -1;
        notifyDataSetChanged();
    }

    public void setPlaying(Boolean playing, int index) {
        // setPlaying(true, 3) marks row 3, and setPlaying(false, 3) clears any mark. A null
        // Boolean throws when it is unboxed.
        playingIndex = playing ? index : -1;
        // A full refresh is used because both the previously marked row and the newly marked row
        // must be redrawn.
        notifyDataSetChanged();
    }

    public void refreshCount(Boolean playing, int index) {
        // Has exactly the same effect as setPlaying with the same arguments.
        setPlaying(playing, index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_last_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchKeywordItem item = items.get(position);
        holder.keywordText.setText(item.getKeyword());
        holder.typeText.setText(item.getType());
        holder.playingIcon.setVisibility(position == playingIndex ? View.VISIBLE : View.GONE);
        // Rows are recycled. When an entry has no image path, the pending Glide load is cleared
        // and the drawable removed; otherwise the row would keep the picture of the entry it
        // showed before.
        if (item.getImagePath() != null) {
            Glide.with(context).load(item.getImagePath()).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The position is read when the row is clicked, so it accounts for removals made since
        // binding. During a removal it can be RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener(view -> callback.onSearchItemClicked(item, holder.getAdapterPosition()));
        // The item is captured at bind time, so the click reports the keyword id of the entry that
        // was bound to this row.
        holder.removeButton.setOnClickListener(view -> listener.onLastSearchRemoved(item.getKeywordId()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView keywordText;
        public TextView typeText;
        public ImageView playingIcon;
        public ImageButton removeButton;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_last_search);
            keywordText = view.findViewById(R.id.tv_last_search_keyword);
            typeText = view.findViewById(R.id.tv_last_search_type);
            playingIcon = view.findViewById(R.id.iv_last_search_playing);
            removeButton = view.findViewById(R.id.ib_last_search_remove);
        }
    }

    // the search bar, told which stored search to remove
    public interface ConnectionListener {
        void onLastSearchRemoved(int keywordId);
    }

    // the screen, told which stored search was chosen
    public interface ConnectionCallback {
        void onSearchItemClicked(SearchKeywordItem item, int position);

        default void onSearchVisibilityChanged(boolean isVisible) {}
    }
}
