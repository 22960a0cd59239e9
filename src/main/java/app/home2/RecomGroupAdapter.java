/*
 * Shows the cards of one recommendation group as a row of square cards. Each card gets a name, a
 * cover loaded with Glide when the item carries a song list, and a wave image picked from the
 * group id and the card's position in the list. Tapping a card with songs opens SongListActivity
 * with a PlayList built from the item and logs an analytics event; a card without songs passes its
 * id to RecomListInfo instead. The card size is worked out once per holder from the screen width
 * and density.
 */
package app.home2;

import app.util.DeviceUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.databinding.HomeRecomItemBinding;
import app.shared.AppConstants;
import analytics.EventTracker;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.recommendation.RecomListInfo;
import com.melveren.muzik.models.recommendation.RecomListItem;
import com.melveren.muzik.songs.SongListActivity;

import java.util.List;

public class RecomGroupAdapter extends RecyclerView.Adapter<RecomGroupAdapter.RecomItemViewHolder> {

    public BaseActivity context;
    public List<RecomListItem> items;
    /**
     * Compared with the home, explore and premium tab ids to pick wave colours for the first two
     * cards.
     */
    public String groupId;

    public RecomGroupAdapter(BaseActivity context, List<RecomListItem> items, String groupId) {
        this.context = context;
        this.items = items;
        this.groupId = groupId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecomGroupAdapter.RecomItemViewHolder holder, int position) {
        RecomListItem item = items.get(position);

        holder.titleText.setText(item.getName());

        // Cards are matched to positions 0 and 1 by reference. items.get(1) is reached only when
        // the card is not the first element, so the list then holds at least two entries. Group
        // ids other than these three, and all other positions, show the layout's default wave image.
        holder.waveImage.setImageDrawable(holder.defaultWaveImage);
        if (groupId.equals(AppConstants.homeTabId)) {
            if (item == items.get(0)) {
                holder.waveImage.setImageResource(R.drawable.wave_purple);
            } else if (item == items.get(1)) {
                holder.waveImage.setImageResource(R.drawable.wave_pink);
            }
        }else if (groupId.equals(AppConstants.exploreTabId)) {
            if (item == items.get(0)) {
                holder.waveImage.setImageResource(R.drawable.wave_blue);
            } else if (item == items.get(1)) {
                holder.waveImage.setImageResource(R.drawable.wave_turquoise);
            }
        }else if (groupId.equals(AppConstants.premiumTabId)) {
            if (item == items.get(0)) {
                holder.waveImage.setImageResource(R.drawable.wave_orange);
            } else if (item == items.get(1)) {
                holder.waveImage.setImageResource(R.drawable.wave_lilac);
            }
        }

        // A cover is loaded only for items that carry a song list; any exception thrown while
        // starting the load, such as from a missing cover image, is caught and printed so binding
        // goes on.
        if (item.getSongList() != null) {
            try {
                Glide.with(context)
                        .load(item.getCoverImage().getPathLarge())
                        .centerCrop()
                        .into(holder.coverImage);
            } catch (Exception e) {
                System.out.println("Random HATA " + e.getMessage());

            }
        } else {
            // Clearing the view cancels any earlier load, so a recycled holder does not keep
            // another item's cover.
            Glide.with(context).clear(holder.coverImage);
        }

        // The listener is replaced on every bind so it always captures the item now bound to this
        // holder.
        holder.root.setOnClickListener(v -> onItemClick(item, v));
    }

    @NonNull
    @Override
    public RecomItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the root's layout attributes are not resolved against
        // the RecyclerView.
        HomeRecomItemBinding binding = HomeRecomItemBinding.inflate(LayoutInflater.from(context));
        return new RecomItemViewHolder(binding);
    }

    private void onItemClick(RecomListItem item, View view) {
        // Both a null and an empty song list take the info lookup path instead of opening the song
        // screen.
        if (item.getSongList() != null && item.getSongList().size() > 0) {
            PlayList playList = new PlayList();
            playList.setId(item.getId());
            playList.setName(item.getName());
            playList.setImage(item.getCoverImage());
            playList.setSongList(item.getSongList());

            Intent intent = new Intent(context, SongListActivity.class);
            intent.putExtra(SongListActivity.playlistKey, playList);
            intent.putExtra(SongListActivity.fromRecommendedKey, true);
            // The playlist, the recommended flag and a content_type of 2 all travel to
            // SongListActivity as extras.
            intent.putExtra("content_type", 2);

            context.startActivity(intent);

            // The event is logged after the activity is started, using the playlist name as its
            // value.
            EventTracker.logEvent(context, AppConstants.recommendedListsTitle, AppConstants.recommendedListsLabel, playList.getName());
        } else {
            RecomListInfo.getRecomListInfo(context, item.getId());
        }
    }

    public class RecomItemViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView coverImage;
        public TextView titleText;
        public ImageView waveImage;
        private Drawable defaultWaveImage;

        public RecomItemViewHolder(HomeRecomItemBinding binding) {
            super(binding.getRoot());
            root = binding.getRoot();

            coverImage = binding.recomFilter;
            titleText = binding.recomName;
            waveImage = binding.muudIcon;
            // The layout's own drawable is saved before any bind replaces it, so each bind can
            // restore it for cards that get no coloured wave.
            defaultWaveImage = waveImage.getDrawable();

            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            float dpValue = context.getResources().getDisplayMetrics().density;
            // 53 dp is taken off the screen width and the rest divided by 2.25; with a width of
            // 1080 and density 3 this gives (1080 - 159) / 2.25 = 409.3, cut to 409.
            int width = (int) ((DeviceUtils.getScreenWidth(context) - 53 * dpValue) / 2.25f);
            parms.width = width;
            // Using the width for the height keeps every cover square.
            parms.height = width;
            coverImage.setLayoutParams(parms);
        }

    }
}
