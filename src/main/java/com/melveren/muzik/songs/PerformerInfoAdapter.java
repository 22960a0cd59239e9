/*
 * Shows a performer's page as a vertical list of sections, where each SectionItem's integer type
 * (1 to 6) picks both the row layout and the holder that draws it. getItemViewType returns that
 * type, onCreateViewHolder maps it to a layout and holder, and onBindViewHolder casts the holder
 * by the same type and passes it the section's untyped items list. Songs, albums, radios and
 * similar performers each get a new nested RecyclerView adapter on every bind, while the new-album
 * and bio rows fill their views directly. The see-all buttons in the songs and albums rows call
 * openPopularSongs and openAlbums, which start AllSeeAlbumsActivity with the performer's name and
 * id.
 */
package com.melveren.muzik.songs;

import app.util.DeviceUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.RadioItem;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

import app.list.AlbumListAdapter;
import app.list.LoadStateListener;
import app.list.RadioListAdapter;
import app.list.Refreshable;
import app.list.SimilarPerformerAdapter;
import app.list.SongListAdapter;

import app.player.PlayerManager;

/** Adapter for a {@link RecyclerView} that shows performer information. */
public class PerformerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Refreshable {
    /**
     * One row of the outer list; type picks the layout, and items must hold the element type that
     * layout's bind method expects (1 Song, 2 Album, 3 RadioItem, 4 Performer, 5 Album, 6 String),
     * because onBindViewHolder casts without checking. title and extra are read only for type 1.
     */
    public static class SectionItem {
        public Integer type;
        public String title;
        public List<?> items;
        public LoadStateListener extra;

        public SectionItem(Integer type, List<?> items) {
            this.type = type;
            this.items = items;
        }

        public SectionItem(Integer type, List<?> items, String title, LoadStateListener extra) {
            this.type = type;
            this.items = items;
            this.extra = extra;
            this.title = title;
        }

        /**
         * Static accessors that onBindViewHolder calls through an instance; getItems returns a raw
         * List, so assigning it to List<Album> or List<String> compiles with only an unchecked
         * warning.
         */
        public static LoadStateListener getExtra(SectionItem item) {
            return item.extra;
        }

        public static List getItems(SectionItem item) {
            return item.items;
        }

        public Integer getType() {
            return type;
        }
    }

    public BaseActivity activity;
    public Performer performer;

    /**
     * Sections in display order; getItemCount and getItemViewType read this list directly, so
     * after changing it the caller must call refresh() for the screen to match.
     */
    public List<SectionItem> items;

    public PerformerInfoAdapter(BaseActivity activity, Performer performer,
            List<SectionItem> items) {
        this.activity = activity;
        this.performer = performer;
        this.items = items;
    }

    public class SongsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView songsList;
        public SongListAdapter songsAdapter;
        public LinearLayout seeAllSongsButton;

        public SongsViewHolder(View itemView) {
            super(itemView);
            songsList = itemView.findViewById(R.id.rv_performer_info_songs);
            seeAllSongsButton = itemView.findViewById(R.id.tv_songs_see_all);
        }

        private void onSeeAllSongsClicked(View view) {
            openPopularSongs();
        }

        /**
         * Builds a fresh SongListAdapter on every bind; the performer name comes from the first
         * song, so the list must hold at least one song. The listener is optional, and the new
         * adapter is handed to PlayerManager's replaceListener each time the row binds.
         */
        public void bindSongs(List<Song> songs, String screen, LoadStateListener listener) {
            this.songsAdapter = new SongListAdapter(activity, songs,
                    screen, songs.get(0).getPerformer().getName(), "");

            if (listener != null) songsAdapter.setListener(listener);
            songsList.setLayoutManager(new LinearLayoutManager(activity));
            songsList.setAdapter(songsAdapter);
            // Turns off the inner list's own nested scrolling so it moves with the outer list
            // instead of scrolling separately.
            songsList.setNestedScrollingEnabled(false);
            seeAllSongsButton.setOnClickListener(this::onSeeAllSongsClicked);
            PlayerManager.getInstance(activity).replaceListener(songsAdapter);
        }
    }

    public class AlbumsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView albumsList;
        public AlbumListAdapter albumsAdapter;
        public LinearLayout seeAllAlbumsButton;
        public LinearLayoutManager layoutManager;

        public AlbumsViewHolder(View itemview) {
            super(itemview);
            albumsList = itemview.findViewById(R.id.rv_performer_info_albums);
            seeAllAlbumsButton = itemview.findViewById(R.id.tv_albums_see_all);
        }

        private void onSeeAllAlbumsClicked(List<Album> albums, View view) {
            openAlbums(albums);
        }

        /**
         * Shows the albums in a horizontal row; the see-all lambda captures this bind's list, so a
         * rebound holder opens the albums it currently shows.
         */
        public void bindAlbums(List<Album> albums) {
            albumsAdapter = new AlbumListAdapter(albums);
            layoutManager = new LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false);

            albumsList.setAdapter(albumsAdapter);
            albumsList.setLayoutManager(layoutManager);
            albumsList.setNestedScrollingEnabled(false);

            seeAllAlbumsButton
                    .setOnClickListener((seeAllView) -> onSeeAllAlbumsClicked(albums, seeAllView));
        }
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView radioList;

        public RadioViewHolder(View itemView) {
            super(itemView);
            radioList = itemView.findViewById(R.id.rvPerformerRadioList);
        }

        /**
         * Same horizontal pattern as the albums row, with a new RadioListAdapter for each bind.
         */
        public void bindRadios(List<RadioItem> radios) {

            RadioListAdapter radioListAdapter = new RadioListAdapter(activity, radios);
            radioList.setAdapter(radioListAdapter);
            radioList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,
                    false));
            radioList.setNestedScrollingEnabled(false);
        }
    }

    public class SimilarPerformersViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView similarList;
        public SimilarPerformerAdapter similarAdapter;
        public TextView groupHeader;

        public SimilarPerformersViewHolder(View itemView) {
            super(itemView);
            similarList = itemView.findViewById(R.id.rv_similar_performers);
            groupHeader = itemView.findViewById(R.id.tv_similar_performers_group_header);
        }

        /**
         * Builds a new SimilarPerformerAdapter in a horizontal layout; groupHeader is only looked
         * up here, not set.
         */
        public void bindSimilar(List<Performer> similar) {
            this.similarAdapter = new SimilarPerformerAdapter(activity,
                    similar);
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false);

            similarList.setLayoutManager(layoutManager);
            similarList.setNestedScrollingEnabled(false);
            similarList.setAdapter(similarAdapter);

        }
    }

    public class NewAlbumViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView albumNameView, albumTitleView;
        public ImageView albumImage;

        public NewAlbumViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cvPerformerNewAlbum);
            albumImage = itemView.findViewById(R.id.imgPerformerNewAlbumImage);
            albumNameView = itemView.findViewById(R.id.txtPerformerNewAlbumAlbumName);
            albumTitleView = itemView.findViewById(R.id.txtPerformerNewAlbumTitle);
        }

        /**
         * Opens the album through AlbumInfo using the album's id and recommendation id; the
         * clicked view is not used.
         */
        private void openAlbumInfo(Album album, View view) {
            AlbumInfo.getAlbumInfo(activity, album.getId(), "", album.getRecomId());
        }

        /**
         * Shows only the first album in the list; on a null or empty list it returns without
         * touching the views. albumTitleView gets only its typeface here, and its text is left as
         * it is.
         */
        public void bindNewAlbum(List<Album> albums) {
            if(albums == null || albums.isEmpty()) return;

            Typeface poppinsMedium = DeviceUtils.getPoppinsMedium(activity);
            Album albumItem = albums.get(0);

            Glide.with(activity)
                    .load(albumItem.getImage().getPathLarge())
                    .into(albumImage);

            albumNameView.setTypeface(poppinsMedium);
            albumTitleView.setTypeface(poppinsMedium);
            albumNameView.setText(albumItem.getName());
            cardView.setOnClickListener((view) -> openAlbumInfo(albumItem, view));
        }
    }

    public class BioViewHolder extends RecyclerView.ViewHolder {
        public TextView bioView;

        public BioViewHolder(View itemView) {
            super(itemView);
            bioView = itemView.findViewById(R.id.textViewPerformerBio);
        }

        /**
         * Shows only the first string, so the list must hold at least one entry.
         */
        public void bindBio(List<String> bios) {
            bioView.setText(bios.get(0));
        }
    }

    /**
     * Maps type codes to layouts: 1 songs, 2 albums, 3 radios, 4 similar performers, 5 new album,
     * 6 bio.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.rv_performer_info_song_item,
                    parent,
                    false);

            viewHolder = new SongsViewHolder(view);
        } else if (viewType == 2) {
            view = layoutInflater.inflate(R.layout.rv_performer_info_album_item,
                    parent,
                    false);
            viewHolder = new AlbumsViewHolder(view);
        } else if (viewType == 3) {
            view = layoutInflater.inflate(R.layout.rv_performer_radio_list,
                    parent,
                    false);
            viewHolder = new RadioViewHolder(view);
        } else if (viewType == 4) {
            view = layoutInflater.inflate(R.layout.rv_similar_performers_item,
                    parent,
                    false);

            viewHolder = new SimilarPerformersViewHolder(view);
        } else if (viewType == 5) {
            view = layoutInflater.inflate(R.layout.rv_performer_newalbum_item,
                    parent,
                    false);
            viewHolder = new NewAlbumViewHolder(view);
        } else if (viewType == 6) {
            view = layoutInflater.inflate(R.layout.rv_performer_bio_item,
                    parent,
                    false);
            viewHolder = new BioViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the type for the same position that onCreateViewHolder used, so each cast below
        // matches the holder built for that code. For example, a type-2 section at position 0 gets
        // an AlbumsViewHolder and its items go to bindAlbums.
        int viewType = getItemViewType(position);

        if (viewType == 2) {
            ((AlbumsViewHolder) holder).bindAlbums(items.get(position)
                    .getItems(items.get(position)));
        } else if (viewType == 1) {
            ((SongsViewHolder) holder).bindSongs(items.get(position).getItems(items.get(position)),
                    items.get(position).title,
                    items.get(position).getExtra(items.get(position)));
        } else if (viewType == 3) {
            ((RadioViewHolder) holder).bindRadios(items.get(position).getItems(items.get(position)));
        } else if (viewType == 4) {
            ((SimilarPerformersViewHolder) holder).bindSimilar(items.get(position).getItems(items.get(position)));
        } else if (viewType == 5) {
            // Unchecked assignment from the raw list; a section of type 5 holding anything but
            // Album fails later, when the element is read.
            List<Album> list = items.get(position).getItems(items.get(position));
            ((NewAlbumViewHolder) holder).bindNewAlbum(list);

        } else if (viewType == 6) {
            List<String> list = items.get(position).getItems(items.get(position));
            ((BioViewHolder) holder).bindBio(list);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Rebinds every section, and each rebind builds a new nested adapter for the list-based rows.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The list is cast to ArrayList, so it must be one at runtime; the raw cast makes putExtra
     * take the Serializable overload, so the albums travel as a serialized list.
     */
    public final void openAlbums(List<Album> albumList) {
        Intent intent = new Intent(this.activity, AllSeeAlbumsActivity.class);
        intent.putExtra("performername", performer.getName());
        intent.putExtra("performerid", performer.getId());
        intent.putExtra("albumlist", (ArrayList) albumList);
        intent.putExtra("title", "Albümler");
        intent.putExtra("type", "albumtype");

        this.activity.startActivity(intent);
    }

    /**
     * Starts the same activity as openAlbums, but passes no list; the "type" extra set to
     * "songtype" is what sets it apart.
     */
    public final void openPopularSongs() {
        Intent intent = new Intent(this.activity, AllSeeAlbumsActivity.class);
        intent.putExtra("performername", performer.getName());
        intent.putExtra("performerid", performer.getId());
        intent.putExtra("title", "Popüler Şarkılar");
        intent.putExtra("type", "songtype");

        this.activity.startActivity(intent);
    }
}
