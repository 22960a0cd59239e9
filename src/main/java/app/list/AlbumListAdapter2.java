/*
 * Binds a list of albums into RecyclerView rows that show a title, a performer and a square cover,
 * and opens an album when its row is tapped. Each view holder sizes its cover from the screen
 * width when it is created. onBindViewHolder fills the text and image for each position and wires
 * the click to onAlbumClick. With a network, the click hands the album id to AlbumInfo. Without
 * one, it builds a SongListActivity intent from albums cached by OfflineManager, or falls back to
 * the checkInternet toast when the album is not cached.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.songs.SongListActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractItemSimilarAlbumBinding;

import app.base.BaseActivity;
import offline.OfflineManager;

public class AlbumListAdapter2 extends RecyclerView.Adapter<AlbumListAdapter2.AlbumViewHolder> {
    /**
     * Used as the inflation context and for screen metrics, network checks and starting
     * activities. The album list is kept as the reference passed in, so later changes to it need a
     * notify call before they show.
     */
    public BaseActivity activity;
    public List<Album> albums;

    public AlbumListAdapter2(BaseActivity activity, List<Album> albumList) {
        this.activity = activity;
        this.albums = albumList;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the row root gets no layout params from the RecyclerView
        // at this point.
        AbstractItemSimilarAlbumBinding binding = AbstractItemSimilarAlbumBinding.inflate(LayoutInflater.from(activity));
        return new AlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);

        holder.titleText.setText(album.getName());
        holder.performerText.setText(album.getPerformer().getName());
        holder.coverImage.setImageURI(Uri.parse(album.getImage().getPathMaxi()));
        // A fresh listener is set on every bind, so a recycled row always opens the album now at
        // its position.
        holder.rootView.setOnClickListener(v -> onAlbumClick(album, v));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Non-static inner class, because the constructor reads the adapter's activity for density and
     * screen width.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView performerText;
        public SimpleDraweeView coverImage;

        public AlbumViewHolder(AbstractItemSimilarAlbumBinding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            titleText = binding.tvSimilarAlbumTitle;
            performerText = binding.tvSimilarAlbumPerformer;
            coverImage = binding.ivSimilarAlbum;

            // New params replace the cover's params from the layout, so its size comes only from
            // the computation below.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            float density = activity.getResources().getDisplayMetrics().density;
            // The square side is half of the screen width less 53dp. For example, a 1080px screen
            // at density 3 gives 1080 - 159 = 921, and 921 / 2 truncates to 460.
            float availableWidth = DeviceUtils.getScreenWidth(activity) - 53 * density;
            int dimension = (int) (availableWidth / 2f);
            layoutParams.width = dimension;
            layoutParams.height = dimension;
            coverImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns true when no network is available, meaning the caller should stop, and false when
     * online. With showToast set, it also shows a short centered message.
     */
    public final boolean checkInternet(boolean showToast) {
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            if (showToast) {
                Toast toast = Toast.makeText(activity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }

    private void onAlbumClick(Album album, View v) {
        // Online, AlbumInfo.getAlbumInfo receives the album id and recommendation id, with null as
        // the third argument.
        if (DeviceUtils.isNetworkAvailable(activity)) {
            AlbumInfo.getAlbumInfo(activity, album.getId(), null, album.getRecomId());
        } else {
            // The cached banner album decides the offline path. It is looked up again for each
            // extra rather than kept in a local.
            if (OfflineManager.getInstance(activity).getBannerAlbum(album.getId()) != null) {
                Intent intent = new Intent(activity, SongListActivity.class);
                intent.putExtra(SongListActivity.albumKey, OfflineManager.getInstance(activity).getBannerAlbum(album.getId()));
                intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) OfflineManager.getInstance(activity).getBannerAlbum(album.getId()).getSongList());
                ArrayList<Album> otherAlbumList = new ArrayList<>();
                // Copies the performer's other albums from the offline cache and stops after index
                // 9, so at most ten are sent. With three cached albums, all three are copied.
                for (int i = 0; i < OfflineManager.getInstance(activity).getOtherAlbum(album.getPerformer().getId()).getPerformer().getAlbumList().size(); i++) {
                    otherAlbumList.add(OfflineManager.getInstance(activity).getOtherAlbum(album.getPerformer().getId()).getPerformer().getAlbumList().get(i));
                    if (i == 9) {
                        break;
                    }
                }

                intent.putParcelableArrayListExtra(SongListActivity.otherAlbumKey, otherAlbumList);
                intent.putExtra("content_type", 3);
                activity.startActivity(intent);
            } else {
                // Offline and not cached: only the no-connection toast is shown.
                checkInternet(true);
            }
        }
    }
}
