/*
 * Extends the song list adapter so that the album's songs are followed in the same RecyclerView by
 * several extra rows: a label row with release date and performer, a horizontal row of the
 * performer's other albums, and a horizontal row of similar albums. Row positions come from
 * songs.size() plus which optional sections exist, so countItems, getItemViewType and
 * onBindViewHolder must agree on one layout. Song rows are handed to the parent adapter, and each
 * section row binds its own nested adapter. setOtherAlbums lets the caller fill the other-albums
 * section later. When there is no network, the similar row falls back to album data stored by
 * OfflineManager.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.AllSeeAlbumsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.base.BaseActivity;
import offline.OfflineManager;

public class AlbumDetailAdapter extends SongListAdapter {
    /**
     * Album whose details are shown. The label row dereferences it, so it must be non-null
     * whenever songs is non-null.
     */
    public Album album;
    /**
     * Albums for the horizontal other-albums row. When this is null or empty, that row is left out
     * of the layout.
     */
    public List<Album> otherAlbums;
    /**
     * Total number of other albums as given by the caller, which can be larger than
     * otherAlbums.size(). It only decides whether the See all link appears.
     */
    public int otherAlbumsCount;
    /**
     * View-type codes for the extra rows. Song rows use 0, so these codes must stay distinct from
     * 0 and from each other, because onCreateViewHolder and onBindViewHolder both branch on them.
     */
    public int labelType = 1;
    public int similarAlbumsType = 2;
    public int otherAlbumsType = 3;

    public AlbumDetailAdapter(BaseActivity activity, List<Song> songs, String parentName, String playlistID, Album album, String playlistTitle, List<Album> otherAlbums, int otherAlbumsCount) {
        super(activity, songs, parentName, playlistID, playlistTitle,"", true, false);
        this.album = album;
        this.otherAlbums = otherAlbums;
        this.otherAlbumsCount = otherAlbumsCount;
    }

    @Override
    public void setListener(LoadStateListener listener) {
        // Stores the listener in the field inherited from the parent adapter.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null song list gives no rows at all, not even the label. It also keeps countItems from
        // dereferencing songs.
        if (songs == null) {
            return 0;
        }
        return countItems();
    }

    /**
     * Counts one row per song, plus the label row that is always there, plus one row each for
     * similar and other albums when their lists are non-empty. Example: 10 songs with both lists
     * filled gives 10 + 1 + 1 + 1 = 13.
     */
    public final int countItems() {
        int c = songs.size() + 1; //album, +1 for label
        if (album!=null && album.getSimilarAlbumList() != null && album.getSimilarAlbumList().size() > 0)
            c += 1;
        if (otherAlbums != null && otherAlbums.size() > 0)
            c += 1;
        return c;
    }

    @Override
    public int getItemViewType(int position) {
        // With n = songs.size(), songs sit at 0..n-1 and the label at n. Other albums sit at n+1
        // when present. Similar albums sit at n+2 if other albums exist, otherwise at n+1.
        // Example, n = 10 with both sections: 10 label, 11 other, 12 similar. With only similar
        // albums, similar is at 11.
        if(hasOtherAlbums() && position==songs.size()+1){
            return otherAlbumsType;
        }
        if(hasSimilarAlbums()){
            if(hasOtherAlbums()) {
                if (position == songs.size() + 2) return similarAlbumsType;
            }
            else{
                if (position == songs.size() + 1) return similarAlbumsType;
            }
        }

        // Every position below n falls through to 0, the song row type that the parent binds.
        if(position==songs.size()) return labelType;
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == labelType){
            AlbumLabelViewHolder labelViewHolder = (AlbumLabelViewHolder) holder;
            if (!TextUtils.isEmpty(album.getReleaseDate())) {
                labelViewHolder.releaseDateView.setText("© " + album.getReleaseDate() + " " + album.getLabel());
            }
            // The performer block is made visible only here. The click handler in
            // AlbumLabelViewHolder reads the same performer.
            if (album.getPerformer() != null){
                labelViewHolder.performerLayout.setVisibility(View.VISIBLE);
                labelViewHolder.performerNameView.setText(album.getPerformer().getName());
                if (album.getPerformer().getImage() != null){
                    labelViewHolder.performerImageView.setImageURI(Uri.parse(album.getPerformer().getImage().getPathLarge()));
                }
            }

        } else if (itemType==similarAlbumsType){
            SimilarAlbumsViewHolder similarAlbumsViewHolder = (SimilarAlbumsViewHolder) holder;
            similarAlbumsViewHolder.bind();
        } else if (itemType==otherAlbumsType){
            OtherAlbumsViewHolder otherAlbumsViewHolder = (OtherAlbumsViewHolder) holder;
            otherAlbumsViewHolder.bind();
        } else {
            // allSongs is pointed at this adapter's list before delegating, so the parent binds
            // song rows from it. Song positions equal list indices because songs come first.
            allSongs = songs;
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        new StringBuilder().append("itemViewType: ").append(viewType);
        if (viewType == labelType){
            new StringBuilder().append("LABEL_ITEM_TYPE: ").append(labelType);
            View listItem= LayoutInflater.from(activity).inflate(R.layout.rv_song_item_album_label,parent,false);
            return new AlbumLabelViewHolder(listItem);
        } else if (viewType==similarAlbumsType) {
            new StringBuilder().append("SIMILAR_ALBUMS_TYPE: ").append(similarAlbumsType);
            View listItem = LayoutInflater.from(activity).inflate(R.layout.rv_similar_albums_item,parent,false);
            return new SimilarAlbumsViewHolder(listItem);
        } else if (viewType==otherAlbumsType) {
            new StringBuilder().append("OTHER_ALBUMS_TYPE: ").append(otherAlbumsType);
            View listItem = LayoutInflater.from(activity).inflate(R.layout.rv_other_albums_item,parent,false);
            return new OtherAlbumsViewHolder(listItem);
        } else {
            // Type 0, and any type not matched above, gets a plain song row holder.
            View listItem= LayoutInflater.from(activity).inflate(R.layout.rv_song_item,parent,false);
            return new SongViewHolder(listItem);
        }
    }

    public class AlbumLabelViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public TextView releaseDateView;
        public LinearLayout performerLayout;
        public TextView performerNameView;
        public SimpleDraweeView performerImageView;
        public AlbumLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_album_label);
            releaseDateView = itemView.findViewById(R.id.tv_album_release_date_label);
            performerNameView = itemView.findViewById(R.id.tv_label_performer_name);
            performerImageView = itemView.findViewById(R.id.iv_album_performer_iv);
            performerLayout = itemView.findViewById((R.id.ll_go_to_performer_detail));
            // The click listener is attached once, when the holder is created, not on each bind.
            performerLayout.setOnClickListener(view -> onPerformerClick(view));
        }

        private void onPerformerClick(View view){
            // Opens the performer page by id. The layout holding this listener is only made
            // visible when the album has a performer.
            PerformerInfo.getPerformerInfo(activity, album.getPerformer().getId(), null, null);
        }
    }

    public class SimilarAlbumsViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView similarList;
        /**
         * Created in bind and kept on this holder. The nested list is configured only once an
         * adapter exists.
         */
        public AlbumListAdapter2 similarAdapter;

        public SimilarAlbumsViewHolder(@NonNull View itemView) {
            super(itemView);
            similarList = itemView.findViewById(R.id.rv_similar_albums);

        }

        public void bind(){
            // Online, the similar albums come from the album itself. Offline, they come from the
            // album that OfflineManager stored under the same id; without such a stored copy a
            // toast is shown and this call creates no adapter.
            if (DeviceUtils.isNetworkAvailable(activity)){
                if(isSimilarAlbumsAvailable(AlbumDetailAdapter.this)){
                    similarAdapter = new AlbumListAdapter2(activity, album.getSimilarAlbumList());
                }
            }
            else{
                if(isSimilarAlbumsAvailable(AlbumDetailAdapter.this)){
                    if(OfflineManager.getInstance(activity).getBannerAlbum(album.getId()) != null){
                        similarAdapter = new AlbumListAdapter2(activity, OfflineManager.getInstance(activity).getBannerAlbum(album.getId()).getSimilarAlbumList());
                    }
                    else{
                        warnIfOffline(true);
                    }
                }
            }
            if(similarAdapter != null){
                similarList.setAdapter(similarAdapter);
                // Horizontal layout with nested scrolling turned off, so the inner row scrolls
                // sideways without joining the outer list's vertical scrolling.
                LinearLayoutManager similarLlm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                similarList.setLayoutManager(similarLlm);
                similarList.setNestedScrollingEnabled(false);
            }
        }
    }

    public class OtherAlbumsViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView otherList;
        public LinearLayout seeAllLayout;
        public AllSeeAlbumsAdapter otherAdapter;
        public HashSet<Album> seenAlbums = new HashSet<>();
        public OtherAlbumsViewHolder(@NonNull View itemView) {
            super(itemView);
            otherList = itemView.findViewById(R.id.rv_other_albums);
            seeAllLayout = itemView.findViewById(R.id.ll_albums_see_all);

        }
        public void bind(){
            // See all appears only when the reported total is above 10. For example, 25 reported
            // with 10 in the list shows it, while a total of exactly 10 does not.
            if (otherAlbums != null && getOtherAlbumsCount(AlbumDetailAdapter.this) > 10) {
                seeAllLayout.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every bind from the current otherAlbums list.
            otherAdapter = new AllSeeAlbumsAdapter(activity, otherAlbums);
            LinearLayoutManager otherLlm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false);
            otherList.setLayoutManager(otherLlm);
            otherList.setNestedScrollingEnabled(false);
            otherList.setAdapter(otherAdapter);
            // The click goes through the static openAllAlbums, which calls startAllAlbumsActivity.
            seeAllLayout.setOnClickListener(view -> onSeeAllClick(view));
        }
        private void onSeeAllClick(View view){
            openAllAlbums(AlbumDetailAdapter.this);
        }
    }

    public final boolean hasOtherAlbums(){
        if(otherAlbums!=null){
            if(otherAlbums.size() > 0){
                return true;
            }
        }
        return false;
    }

    public final boolean hasSimilarAlbums(){
        if(album!=null){
            if(album.getSimilarAlbumList() != null){
                if(album.getSimilarAlbumList().size() > 0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the full album list for the album's performer, passing the loaded albums and the
     * current album id. otherAlbums must be an ArrayList instance for the cast to succeed, and the
     * album must have a performer.
     */
    public final void startAllAlbumsActivity(){
        Intent intent = new Intent(activity, AllSeeAlbumsActivity.class);
        intent.putExtra("performerid", album.getPerformer().getId());
        intent.putExtra("performername", album.getPerformer().getName());
        intent.putExtra("type", "albumtype");
        intent.putExtra("title", "Diğer Albümler");
        intent.putParcelableArrayListExtra("albumlist", (ArrayList<Album>) otherAlbums);
        intent.putExtra("albumid", album.getId());
        activity.startActivity(intent);
    }

    /**
     * Static accessors and forwarders that work on the given adapter instance. They add no logic
     * of their own.
     */
    public static List getOtherAlbums(AlbumDetailAdapter o) {
        return o.otherAlbums;
    }

    public static int getOtherAlbumsCount(AlbumDetailAdapter o) {
        return o.otherAlbumsCount;
    }

    public static Album getAlbum(AlbumDetailAdapter o){
        return o.album;
    }

    public static void openAllAlbums(AlbumDetailAdapter o){
        o.startAllAlbumsActivity();
    }

    /**
     * Replaces the other-albums data and redraws everything. A list becoming empty or non-empty
     * adds or removes a row and shifts the similar-albums row by one.
     */
    public void setOtherAlbums(List<Album> otherAlbums, int otherAlbumsCount){
        this.otherAlbums = otherAlbums;
        this.otherAlbumsCount = otherAlbumsCount;
        notifyDataSetChanged();
    }
    public static boolean isSimilarAlbumsAvailable(AlbumDetailAdapter o){
        return o.hasSimilarAlbums();
    }

    public static boolean warnIfOffline(AlbumDetailAdapter o, boolean showToast) {
        return o.warnIfOffline(showToast);
    }

    /**
     * Returns false when a network connection exists. Otherwise it returns true and, if showToast
     * is set, shows a short toast centered on screen. The similar-albums holder calls it from its
     * offline branch.
     */
    public final boolean warnIfOffline(boolean showToast) {
        if (DeviceUtils.isNetworkAvailable(activity)) return false;
        if (showToast) {
            Toast toast = Toast.makeText(activity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return true;
    }
}
