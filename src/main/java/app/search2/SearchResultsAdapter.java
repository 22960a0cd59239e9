/*
 * Builds the search results screen as a vertical list of sections, each bound by one of seven
 * holders chosen from the section's getCount() value. Value 0 shows a single performer, and values
 * 1 to 6 each fill a nested RecyclerView with a fresh child adapter over that section's items. The
 * current query goes to the song, album and performer lists at bind time. Each all-see button
 * reports a section number to SectionClickListener. viewMode, read when a holder is built, hides
 * those buttons unless it is 0. Call setQuery before setSections, so the refresh hands the new
 * query to the child lists.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.base.BaseActivity;
import app.list.SongListAdapter;
import app.player.PlayerManager;
import app.search3.SearchHistoryDb;
import catalog.SearchResult;
import session.AutoMeasureLayoutManager;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element is one section row; its count field selects the layout, not its size.
     */
    public List<SearchResult> sections;
    public Context context;
    public SectionClickListener listener;
    /**
     * 0 keeps the all-see buttons; any other value hides them in holders created afterward.
     */
    public int viewMode;
    /**
     * Starts as an empty string, so best-result taps write no history until setQuery supplies a
     * non-empty value.
     */
    public String query;
    /**
     * Passed only to the video section's child adapter.
     */
    public ListenerFragment.Host navigationListener;

    public SearchResultsAdapter(Context context, List<SearchResult> sections, int viewMode, SectionClickListener listener, ListenerFragment.Host navigationListener) {
        this.sections = sections;
        this.context = context;
        this.listener = listener;
        this.viewMode = viewMode;
        this.query = "";
        this.navigationListener = navigationListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The section's count field doubles as its view type, so this and onBindViewHolder must
        // switch on the same value; for example, a section whose getCount() is 2 gets an
        // AlbumResultViewHolder and is filled by case 2 of the bind switch.
        return sections.get(position).getCount();
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    public void setSections(List<SearchResult> sections) {
        // Accepts null, which empties the list; the full refresh rebinds every section and builds
        // new child adapters with whatever query is set now.
        this.sections = sections;
        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        // No refresh happens here: child lists see the new value only on their next bind, while
        // best-result taps read it live.
        this.query = query;
    }

    public interface SectionClickListener {
        /**
         * Receives the section number of the tapped all-see button. These numbers differ from view
         * types: songs report 1, performers 2, albums 3, playlists 4, videos 5 and radio 6.
         */
        void onSectionClick(Integer sectionType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 0 through 6 get a holder; any other value falls through to the final
        // return of null.
        switch (viewType) {
            case 0: {
                return new BestResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_best_result_item, parent, false));
            }
            case 1: {
                return new SongResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_song_result_item, parent, false));
            }
            case 2: {
                return new AlbumResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_album_result_item, parent, false));
            }
            case 3: {
                return new PerformerResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_performer_result_item, parent, false));
            }
            case 4: {
                return new PlaylistResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_playlist_result_item, parent, false));
            }
            case 5: {
                return new RadioResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_radio_result_item, parent, false));
            }
            case 6: {
                return new VideoResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_video_result_item, parent, false));
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the same value getItemViewType returned, so each cast below matches the
        // holder created for that type.
        switch (sections.get(position).getCount()) {
            case 0: {
                BestResultViewHolder bestResultViewHolder = (BestResultViewHolder) holder;
                bestResultViewHolder.titleView.setText(sections.get(position).getName());
                bestResultViewHolder.performerNameView.setText(sections.get(position).getPerformer().getName());
                // Expects the section's performer and its image object to be non-null.
                Glide.with(context).load(sections.get(position).getPerformer().getImage().getPathLarge()).into(bestResultViewHolder.imageView);
                break;
            }
            case 1: {
                SongResultViewHolder songResultViewHolder = (SongResultViewHolder) holder;
                RecyclerView recyclerView = songResultViewHolder.subList;
                TextView title = songResultViewHolder.titleView;
                View allSee = songResultViewHolder.allSeeButton;

                title.setText(sections.get(position).getName());
                // Every bind builds a new child adapter, so a rebound section drops its earlier
                // adapter and list state.
                SongListAdapter adapter = new SongListAdapter((BaseActivity) context, sections.get(position).getSongs(), "0", "Çalma Listesi", query, true);
                recyclerView.setAdapter(adapter);
                // Registers the new adapter with PlayerManager through replaceListener, so each
                // rebind of a song section registers another fresh adapter.
                PlayerManager.getInstance(context).replaceListener(adapter);
                // Song sections alone use AutoMeasureLayoutManager; every other section uses a
                // vertical LinearLayoutManager.
                recyclerView.setLayoutManager(new AutoMeasureLayoutManager(context));

                allSee.setOnClickListener(this::onSongsClick);
                break;
            }
            case 2: {
                AlbumResultViewHolder albumResultViewHolder = (AlbumResultViewHolder) holder;
                RecyclerView recyclerView = albumResultViewHolder.subList;
                TextView title = albumResultViewHolder.titleView;
                View allSee = albumResultViewHolder.allSeeButton;
                title.setText(sections.get(position).getName());

                AlbumSubListAdapter adapter = new AlbumSubListAdapter(context, sections.get(position).getAlbums(), query);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                // Only the album section checks viewMode before attaching its click; the other
                // sections attach one regardless, but their buttons are already GONE when viewMode
                // isn't 0.
                if (viewMode == 0) {
                    allSee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports 3 even though this section's view type is 2.
                            listener.onSectionClick(3);
                        }
                    });
                }
                break;
            }
            case 3: {
                PerformerResultViewHolder performerResultViewHolder = (PerformerResultViewHolder) holder;
                RecyclerView recyclerView = performerResultViewHolder.subList;
                TextView title = performerResultViewHolder.titleView;
                View allSee = performerResultViewHolder.allSeeButton;
                title.setText(sections.get(position).getName());

                // The performer child list receives the query, so its row taps can decide whether
                // to write history.
                PerformerSubListAdapter adapter = new PerformerSubListAdapter(context, sections.get(position).getPerformers(), query);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // Reports 2 through onPerformersClick, while the view type here is 3.
                allSee.setOnClickListener(this::onPerformersClick);
                break;
            }
            case 4: {
                PlaylistResultViewHolder playlistResultViewHolder = (PlaylistResultViewHolder) holder;
                RecyclerView recyclerView = playlistResultViewHolder.subList;
                TextView title = playlistResultViewHolder.titleView;
                View allSee = playlistResultViewHolder.allSeeButton;
                title.setText(sections.get(position).getName());

                // Unlike the song, album and performer lists, the playlist child adapter gets no
                // query.
                PlaylistSubListAdapter adapter = new PlaylistSubListAdapter(context, sections.get(position).getPlayLists());
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                allSee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSectionClick(4);
                    }
                });
                break;
            }
            case 5: {
                RadioResultViewHolder radioResultViewHolder = (RadioResultViewHolder) holder;
                RecyclerView recyclerView = radioResultViewHolder.subList;
                TextView title = radioResultViewHolder.titleView;
                View allSee = radioResultViewHolder.allSeeButton;
                title.setText(sections.get(position).getName());

                RadioSubListAdapter adapter = new RadioSubListAdapter(context, sections.get(position).getRadioCategories());
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                allSee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The radio section has view type 5 but reports 6.
                        listener.onSectionClick(6);
                    }
                });
                break;
            }
            case 6: {
                VideoResultViewHolder videoResultViewHolder = (VideoResultViewHolder) holder;
                RecyclerView recyclerView = videoResultViewHolder.subList;
                TextView title = videoResultViewHolder.titleView;
                View allSee = videoResultViewHolder.allSeeButton;
                title.setText(sections.get(position).getName());

                // Fills the video section from getFeaturedSongs through SongResultAdapter, the
                // only child adapter given navigationListener.
                SongResultAdapter adapter = new SongResultAdapter(context, sections.get(position).getFeaturedSongs(), navigationListener);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                allSee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video section has view type 6 but reports 5.
                        listener.onSectionClick(5);
                    }
                });
                break;
            }
        }
    }

    /**
     * Method reference target for song sections' all-see buttons.
     */
    private void onSongsClick(View view) {
        listener.onSectionClick(1);
    }

    private void onPerformersClick(View view) {
        listener.onSectionClick(2);
    }

    /**
     * Inner classes let each constructor read the adapter's viewMode. The value at creation time
     * sticks, since binding never changes button visibility.
     */
    public class AlbumResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public AlbumResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewAlbumResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchAlbumItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemAlbumResultSubList);

            // A hidden button can't be tapped, so the album bind's own viewMode check only adds to
            // this.
            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    public class PerformerResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public PerformerResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = (ImageView) itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = (TextView) itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewPerformerResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchPerformerItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemPerformerResultSubList);

            // The same viewMode rule is applied here to the performer section.
            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    public class PlaylistResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public PlaylistResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = (ImageView) itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = (TextView) itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewPlaylistResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchPlaylistItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemPlaylistResultSubList);

            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    public class RadioResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public RadioResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = (ImageView) itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = (TextView) itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewRadioResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchRadioItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemRadioResultSubList);

            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    public class VideoResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public VideoResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = (ImageView) itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = (TextView) itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewVideoResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchVideoItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemVideoResultSubList);

            // The video section's button follows the same rule.
            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    public class SongResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button allSeeButton;
        public RecyclerView subList;
        public ImageView noImageIcon;
        public TextView noImageText;

        public SongResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.noImageIcon = (ImageView) itemView.findViewById(R.id.imgNoImageIcon);
            this.noImageText = (TextView) itemView.findViewById(R.id.txtNoImageText);
            this.titleView = itemView.findViewById(R.id.txtSearchViewSongResultTitle);
            this.allSeeButton = itemView.findViewById(R.id.btnSearchSongItemAllSee);
            this.subList = itemView.findViewById(R.id.rvSearchItemSongResultSubList);

            // The song section's button follows the same rule, and onSongsClick only fires while
            // viewMode is 0.
            if (viewMode != 0) {
                allSeeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for view type 0, the only section with no nested list and no all-see button; the
     * whole row is tappable.
     */
    public class BestResultViewHolder extends RecyclerView.ViewHolder {
        public TextView performerNameView;
        public TextView titleView;
        public CircleImageView imageView;

        public BestResultViewHolder(View itemView) {
            super(itemView);
            this.performerNameView = (TextView) itemView.findViewById(R.id.txtSearchBestPerformerName);
            this.titleView = (TextView) itemView.findViewById(R.id.txtSearchViewBestResultTitle);
            this.imageView = (CircleImageView) itemView.findViewById(R.id.imgBestResult);

            // Wired once per holder; the section is looked up when tapped, so recycled holders
            // open their current row.
            itemView.setOnClickListener(this::openPerformer);
        }

        private void openPerformer(View view) {
            // The performer comes from the section at the tapped position, not from a stored
            // field.
            Performer performer = sections.get(getAbsoluteAdapterPosition()).getPerformer();
            PerformerInfo.getPerformerInfo((BaseActivity) context, performer.getId(), query, null);
            // Only a typed query is kept in the search history
            if (!query.equalsIgnoreCase("")) {
                // Writes the same entry shape as PerformerSubListAdapter: type 3, the label
                // "Sanatçı" and the maxi image path.
                SearchHistoryDb.getInstance((BaseActivity) context).addKeyword(performer.getName(), performer.getImage().getPathMaxi(), "Sanatçı", 3, performer.getId(), "", false);
                // Uses the action string shared by the history writes in the child adapters.
                LocalBroadcastManager.getInstance((BaseActivity) context).sendBroadcast(new Intent("com.melveren.muzik.search"));
            }
        }
    }
}
