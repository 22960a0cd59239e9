/*
 * Binds songs to clip cards: each card shows the album's large image, the song name and the
 * performer, and a tap goes through the clip grid's shared click handler with the host. The view
 * reads only filteredSongs; filter either replaces it with a new list or points it back at songs,
 * then redraws every row.
 */
package app.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import app.base.BaseActivity;
import app.databinding.ItemClipLatestBinding;

import songlist.ClipAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The grid of the video pages. It shows the given list itself until filter narrows it, so songs
 * added to that list show after notifyDataSetChanged. A tap opens the clip's page, as in the clip
 * grids.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {
    public BaseActivity activity;
    /**
     * Held by reference, and filter searches it on every call, so songs added later are found by
     * the next filter.
     */
    public List<Song> songs;
    /**
     * Either the same object as songs or the list built by the last non-empty filter; grid
     * positions index into it.
     */
    public List<Song> filteredSongs;
    public ListenerFragment.Host host;

    public SongAdapter(BaseActivity activity, List<Song> songs, ListenerFragment.Host host) {
        this.activity = activity;
        this.songs = songs;
        this.filteredSongs = songs;
        this.host = host;
    }

    /**
     * Keeps the songs whose name or performer holds the query, uppercased with Turkish rules. An
     * empty query keeps them all.
     */
    public void filter(String query) {
        // Query and names are uppercased with the same Turkish rules, so "istanbul" becomes
        // "İSTANBUL" and matches names written with a dotted capital I.
        Locale tr = new Locale("tr", "TR");
        String upperQuery = query == null ? "" : query.toUpperCase(tr);
        if (upperQuery.isEmpty()) {
            filteredSongs = songs;
            notifyDataSetChanged();
            return;
        }
        filteredSongs = new ArrayList<>();
        for (Song song : songs) {
            // String.valueOf turns a null name into the text "null" instead of throwing.
            if (String.valueOf(song.getName()).toUpperCase(tr).contains(upperQuery)
                    || String.valueOf(song.getPerformer().getName()).toUpperCase(tr).contains(upperQuery)) {
                filteredSongs.add(song);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a grid given a null list shows no rows.
        return filteredSongs == null ? 0 : filteredSongs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemClipLatestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Song song = filteredSongs.get(position);
        // centerCrop fills the card's image view and cuts off what overflows.
        Glide.with(activity).load(song.getAlbum().getImage().getPathLarge()).centerCrop().into(holder.binding.clipImage);
        holder.binding.songNameText.setText(song.getName());
        holder.binding.singerNameText.setText(song.getPerformer().getName());
        // The click listener is set on every bind because holders are reused for other songs.
        holder.itemView.setOnClickListener(v -> ClipAdapter.ClipViewHolder.Companion.onItemClick(song, host, v));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemClipLatestBinding binding;

        public ViewHolder(ItemClipLatestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
