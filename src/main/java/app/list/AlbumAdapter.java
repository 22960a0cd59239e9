/*
 * Shows a horizontal or grid list of albums in a RecyclerView and opens an album's details when a
 * row is tapped. onCreateViewHolder picks one of two row layouts from the compactMode and limited
 * flags. Both flags also cap the row count at ten in getItemCount. onBindViewHolder fills the
 * title and cover and attaches a click handler. Taps are throttled through one timestamp shared by
 * every row, and a tap made while searchKeyword is non-empty is also written to search history.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;

import java.util.List;

import app.base.BaseActivity;
import app.search3.SearchHistoryDb;
import app.databinding.AlbumChildItemBaseBinding;
import app.databinding.AlbumItemBinding;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public BaseActivity activity;
    public List<Album> albums;
    /**
     * An empty keyword means the list is not a search result, so taps skip the search-history
     * step.
     */
    public String searchKeyword = "";

    public final long throttleMillis = 2000L;
    /**
     * Starts one full throttle window in the past so the very first tap always passes the check.
     */
    public long lastClickTime = System.currentTimeMillis() - throttleMillis;
    public boolean compactMode = false;
    /**
     * Read in onCreateViewHolder and getItemCount; holders that already exist keep the layout they
     * were inflated with.
     */
    public boolean limited = false;

    public AlbumAdapter(BaseActivity activity, List<Album> albums, boolean compactMode) {
        this.bindData(activity, albums);
        this.compactMode = compactMode;
    }

    /**
     * Only swaps the references; the adapter does not notify itself, so rows refresh only when the
     * caller signals a change.
     */
    public final void bindData(BaseActivity activity, List<Album> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (compactMode || limited) {
            AlbumChildItemBaseBinding baseBinding = AlbumChildItemBaseBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new AlbumViewHolder(baseBinding);
        } else {
            AlbumItemBinding binding = AlbumItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new AlbumViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        holder.titleText.setText(album.getName());
        new StringBuilder().append("onBindViewHolder: ").append(album.getPerformer() != null ? album.getPerformer().getName() : null).toString();
        // Assumes every album has an image; only the largest path is used for the cover.
        holder.coverImage.setImageURI(Uri.parse(album.getImage().getPathMaxi()));



        holder.rootView.setOnClickListener(v -> {
            long currentTimeMillis = System.currentTimeMillis();
            // The throttle is per adapter, not per row. A tap at t passes, a tap on any row at
            // t+1500 ms is dropped, and one at t+2500 ms passes again.
            if (currentTimeMillis - lastClickTime < throttleMillis) {
                return;
            }
            lastClickTime = currentTimeMillis;

            AlbumInfo.getAlbumInfo(activity, album.getId(), searchKeyword, album.getRecomId());

            if (!searchKeyword.equalsIgnoreCase("")) {
                // Runs after the album info request has been issued; the performer is read without
                // a null check here, unlike the unused string built above.
                SearchHistoryDb.getInstance(activity).addKeyword(album.getName(), album.getImage().getPathMaxi(), "Albüm • " + album.getPerformer().getName(), 2, album.getId(), "", false);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.search"));
            }
        });
    }
    @Override
    public int getItemCount() {
        if (albums == null) {
            return 0;
        }

        // Both compact and limited rows show at most 10 items, e.g. 25 albums give 10 rows, while
        // 7 albums give 7.
        if (compactMode || limited) {
            if (albums.size() > 10) {
                return 10;
            }
        }

        return albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView performerText;
        public SimpleDraweeView coverImage;

        public AlbumViewHolder(AlbumItemBinding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            titleText = binding.albumNameText;
            coverImage = binding.albumCoverImage;
            performerText = binding.performerNameText;
        }

        /**
         * Compact rows leave performerText null; onBindViewHolder never touches it, so this causes
         * no failure there.
         */
        public AlbumViewHolder(AlbumChildItemBaseBinding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            titleText = binding.albumNameText;
            coverImage = binding.albumCoverImage;

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            float density = activity.getResources().getDisplayMetrics().density;
            // The cover is a square sized so about 2.25 tiles fit across after a 53dp margin. For
            // example, a 1080px-wide screen at density 3 gives (1080 - 159) / 2.25 = 409px per
            // side.
            params.width = params.height = (int) ((DeviceUtils.getScreenWidth(activity) - (53 * density)) / 2.25f);
            coverImage.setLayoutParams(params);
        }
    }
}
