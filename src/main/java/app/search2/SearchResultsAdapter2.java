/*
 * Backs a pager whose pages are each a RecyclerView showing one facet of a single search. Page 0
 * is the mixed overview, 1 songs, 2 performers, 3 albums, 4 playlists and 5 videos. Binding a page
 * copies its views into this adapter's fields. The `init*` methods then build a fresh child
 * adapter, layout manager and scroll listener on that page, and the `update*` methods feed data
 * from the shared `search` object. `setSearch`, `updateSection` and `clearSection` are driven by
 * the caller. Scrolling near the end of a list calls `loadMoreListener.onLoadMore(page,
 * currentSize)` and sets `loadingMore`, which the caller must reset through `setLoadingMore`
 * before another request can fire.
 */
package app.search2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.list.SongListAdapter;
import app.player.PlayerManager;

import catalog.SearchResult;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Search;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

import session.AutoMeasureLayoutManager;

import app.search.LastSearchListener;

public class SearchResultsAdapter2 extends RecyclerView.Adapter<SearchResultsAdapter2.PageViewHolder> {

    public class PageViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView pageRecyclerView;
        public ProgressBar loader;
        public ImageView noImageIcon;
        public TextView noDataText;
        public LinearLayout noDataSection;

        public PageViewHolder(View itemView){
            super(itemView);
            this.pageRecyclerView = itemView.findViewById(R.id.rvViewPager);
            this.loader = itemView.findViewById(R.id.pbSearchItemLoader);
            this.noImageIcon = itemView.findViewById(R.id.imgNoImageIcon);
            this.noDataText = itemView.findViewById(R.id.txtNoImageText);
            this.noDataSection = itemView.findViewById(R.id.noDataSection);
        }

    }

    /**
     * Holds the RecyclerView of the most recently bound page. Every `init*` method and every
     * non-update `update*` call acts on this view, not on a view chosen by position.
     */
    public RecyclerView pageRecyclerView;
    /**
     * Only its size is used, as the page count.
     */
    public ArrayList<Integer> tabPositions;
    public SearchResultsAdapter resultsAdapter;
    public SongListAdapter songAdapter;
    public SongResultAdapter videoAdapter;
    public AlbumSubListAdapter albumAdapter;
    public PerformerSubListAdapter performerAdapter;
    public PlaylistSubListAdapter playlistAdapter;
    public BaseActivity context;
    public ListenerFragment.Host navigationListener;
    public SearchResultsAdapter.SectionClickListener sectionListener;
    /**
     * Gate for load-more requests. Each scroll listener sets it to true, and only `setLoadingMore`
     * sets it back.
     */
    public Boolean loadingMore = false;
    public LastSearchListener loadMoreListener;
    public ProgressBar loader;
    /**
     * `loaderVisible` and `noDataVisible` are applied only when the page being bound equals
     * `currentPosition`. The setters update that position and rebind it.
     */
    public Boolean loaderVisible = false;
    public int currentPosition;
    /**
     * The shared search result. Every page reads its lists from it, and `clearSection` empties
     * those lists in place.
     */
    public Search search;
    public TextView noDataText;
    public Boolean noDataVisible = false;
    public ImageView noImageIcon;
    public LinearLayout noDataSection;
    public String query;

    public SearchResultsAdapter2(BaseActivity context,
                                 ListenerFragment.Host navigationListener,
                                 ArrayList<Integer> tabPositions,
                                 SearchResultsAdapter.SectionClickListener clickListener,
                                 LastSearchListener loadMoreListener){
        this.tabPositions = tabPositions;
        this.context = context;
        this.sectionListener = clickListener;
        this.navigationListener = navigationListener;
        this.loadMoreListener = loadMoreListener;
    }

    public void setQuery(String query){
        this.query = query;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.search_view_page_item, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Rebinding any page repoints these shared fields at that page's views, so later `update*`
        // calls without init land on the last bound page.
        pageRecyclerView = holder.pageRecyclerView;
        loader = holder.loader;
        noImageIcon = holder.noImageIcon;
        noDataText = holder.noDataText;
        noDataSection = holder.noDataSection;

        //do rendering of views based on current position
        if(position == currentPosition){
            if(loaderVisible){
                loader.setVisibility(View.VISIBLE);
            }else{
                loader.setVisibility(View.GONE);
            }

            if(noDataVisible){
                noImageIcon.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.VISIBLE);
                noDataSection.setVisibility(View.VISIBLE);
            }else{
                noDataSection.setVisibility(View.GONE);
                noDataText.setVisibility(View.GONE);
                noImageIcon.setVisibility(View.GONE);
            }
        }


        // With a search present, each bind re-creates the page's child adapter (the update flag is
        // true) and fills it from `search`. Positions outside 0 to 5 get no content.
        if(search != null){
            if(position == 0){
                updateResults(buildSections(search), true);
            }
            else if(position == 3){
                updateAlbums(search.getAlbumList(), true);
            }
            else if (position == 2){
                updatePerformers(search.getPerformerList(), true);
            }
            else if (position == 1){
                updateSongs(search.getSongList(), true);
            }
            else if (position == 4){
                updatePlaylists(search.getPlayListsList(), true);
            }
            else if (position == 5){
                // The video page is filled from `getSongList()`, the same list the songs page
                // uses.
                updateVideos(search.getSongList(), true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tabPositions.size();
    }

    public void refreshAll(){
        notifyDataSetChanged();
    }

    /**
     * With `update` true a new adapter and listener are installed first. With false it relies on
     * `performerAdapter` having been created by an earlier bind of this page. The same pattern
     * holds for the other `update*` methods.
     */
    public void updatePerformers(List<Performer> performers, boolean update){
        if(update){
            initPerformers();
        }
        performerAdapter.setPerformers(performers);
        performerAdapter.setQuery(query);
    }

    public void updateAlbums(List<Album> albums, boolean update){
        if(update){
            initAlbums();
        }
        albumAdapter.setAlbums(albums);
        albumAdapter.setQuery(query);
    }

    /**
     * The current query is handed to the song adapter as its source.
     */
    public void updateSongs(List<Song> songs, boolean update){
        if(update){
            initSongs();
        }
        //add current song list to adapter
        songAdapter.updateSongs(songs);
        songAdapter.setSource(query);
    }

    public void updateVideos(List<Song> songs, boolean update){
        if(update){
            initVideos();
        }
        videoAdapter.setSongs(songs);
        videoAdapter.setQuery(query);
    }

    public void updatePlaylists(List<PlayList> playlists, boolean update){
        if(update){
            initPlaylists();
        }
        playlistAdapter.setPlaylists(playlists);
        playlistAdapter.setQuery(query);
    }

    /**
     * Null sections are ignored. `buildSections` itself never returns null.
     */
    public void updateResults(List<SearchResult> sections, boolean update) {
        if(sections != null){
            if(update){
                initResults(sections);
            }
            resultsAdapter.setSections(sections);
            resultsAdapter.setQuery(query);
        }
    }

    /**
     * Each `init*` call adds another scroll listener to the same RecyclerView without removing
     * earlier ones.
     */
    public final void initAlbums(){
        albumAdapter = new AlbumSubListAdapter(context);
        pageRecyclerView.setAdapter(albumAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load-more fires when the rows not yet scrolled past, total minus visible, are no
                // more than the first visible index. For example, with 20 items, 5 on screen and
                // first visible 15: 20 − 5 = 15 ≤ 15, so it triggers. Lists of 6 items or fewer
                // never trigger.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if ((loadingMore == false) && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition) && totalItemCount > 6) {
                    loadingMore = true;
                    // The first argument matches this page's position (3 for albums), and the
                    // second is the album count already loaded, usable as an offset.
                    loadMoreListener.onLoadMore(3, search.getAlbumList().size());
                }
            }
        };

        pageRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * The song adapter starts with an empty list that `updateSongs` fills.
     */
    public final void initSongs() {
        songAdapter = new SongListAdapter(context,
                new ArrayList<>(), "0", "Çalma Listesi", query, true);
        pageRecyclerView.setAdapter(songAdapter);
        // Makes this new adapter the player's listener in place of whatever listener the player
        // held before.
        PlayerManager.getInstance(context)
                .replaceListener(songAdapter);

        // Unlike the other pages, songs use `AutoMeasureLayoutManager`. Its first-visible position
        // drives the same load-more rule.
        AutoMeasureLayoutManager linearLayoutManager = new AutoMeasureLayoutManager(context);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if ((loadingMore == false) && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition) && totalItemCount > 6) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore(1, search.getSongList().size());
                }
            }
        };

        pageRecyclerView.addOnScrollListener(onScrollListener);
    }

    public final void initVideos(){
        videoAdapter = new SongResultAdapter(context, navigationListener);
        pageRecyclerView.setAdapter(videoAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if ((loadingMore == false) && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition) && totalItemCount > 6) {
                    loadingMore = true;
                    // Requests page 5 using the size of the song list, since the video page is
                    // filled from that list.
                    loadMoreListener.onLoadMore(5, search.getSongList().size());
                }
            }
        };

        pageRecyclerView.addOnScrollListener(onScrollListener);
    }

    public final void initPerformers(){
        performerAdapter = new PerformerSubListAdapter(context);
        pageRecyclerView.setAdapter(performerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if ((loadingMore == false) && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition) && totalItemCount > 6) {
                    loadingMore = true;
                    // Page 2 for performers, with the current performer count as the second
                    // argument.
                    loadMoreListener.onLoadMore(2, search.getPerformerList().size());
                }
            }
        };

        pageRecyclerView.addOnScrollListener(onScrollListener);
    }

    public final void initPlaylists(){
        playlistAdapter = new PlaylistSubListAdapter(context);
        pageRecyclerView.setAdapter(playlistAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if ((loadingMore == false) && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition) && totalItemCount > 6) {
                    loadingMore = true;
                    // Page 4 for playlists, with the current playlist count as the second
                    // argument.
                    loadMoreListener.onLoadMore(4, search.getPlayListsList().size());
                }
            }
        };

        pageRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * No scroll listener is added, so the overview page never requests more results.
     */
    public final void initResults(List<SearchResult> sections) {
        resultsAdapter = new SearchResultsAdapter(context,
                sections,
                0,
                sectionListener,
                navigationListener);
        pageRecyclerView.setAdapter(resultsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pageRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the overview sections in a fixed order, skipping empty or null lists. The order is:
     * best match (first performer only), songs, performers, albums, playlists, videos, then radio
     * categories. Each `SearchResult` gets the type number shown and a display name. For example,
     * a search with 2 songs and 1 album yields `[Şarkılar(1), Albümler(2)]`. A null search gives
     * an empty list.
     */
    public final List<SearchResult> buildSections(Search search){
        List<SearchResult> searchesToShow = new ArrayList<>();
        if(search == null){
            return searchesToShow;
        }

        //check if performer data exists, add section showing best matching performer
        if(search.getPerformerList() != null && search.getPerformerList().size() > 0){
            SearchResult section0 = new SearchResult(0);
            // Only the first performer is used as the best result. The full list is added again as
            // its own section below.
            section0.setPerformer(search.getPerformerList().get(0));
            section0.setName("En iyi sonuç");
            searchesToShow.add(section0);
        }

        //check if song data exists, add section showing matching songs
        if(search.getSongList() != null && search.getSongList().size() > 0){
            SearchResult section1 = new SearchResult(1);
            section1.setSongs(search.getSongList());
            section1.setName("Şarkılar");
            searchesToShow.add(section1);
        }

        //check if performer data exists, add section showing matching performers
        if(search.getPerformerList() != null && search.getPerformerList().size() > 0){
            SearchResult section2 = new SearchResult(3);
            section2.setPerformers(search.getPerformerList());
            section2.setName("Sanatçılar");
            searchesToShow.add(section2);
        }

        //check if album data exists, add section showing matching albums
        if(search.getAlbumList() != null && search.getAlbumList().size() > 0){
            SearchResult section3 = new SearchResult(2);
            section3.setAlbums(search.getAlbumList());
            section3.setName("Albümler");
            searchesToShow.add(section3);
        }

        //check if playlist data exists, add section showing matching playlists
        if(search.getPlayListsList() != null && search.getPlayListsList().size() != 0){
            SearchResult section6 = new SearchResult(4);
            section6.setPlayLists(search.getPlayListsList());
            section6.setName("Listeler");
            searchesToShow.add(section6);
        }

        //check if featured video data exists, add section showing matching featured videos
        if(search.getVideoList() != null && search.getVideoList().size() > 0){
            SearchResult section5 = new SearchResult(6);
            section5.setFeaturedSongs(search.getVideoList());
            section5.setName("Klipler");
            searchesToShow.add(section5);
        }

        //check if radio data exists, add section showing matching radioStations
        if(search.getRadioCategoryList() != null && search.getRadioCategoryList().size() > 0){
            SearchResult section4 = new SearchResult(5);
            section4.setRadioCategories(search.getRadioCategoryList());
            section4.setName("Radyolar");
            searchesToShow.add(section4);
        }

        return searchesToShow;
    }

    /**
     * Rebinding the page makes `onBindViewHolder` rebuild that page's adapter from the new search.
     */
    public void setSearch(int position, Search search){
        this.search = search;
        notifyItemChanged(position);
    }

    public void setLoaderVisible(int position, boolean visible){
        this.currentPosition = position;
        this.loaderVisible = visible;
        notifyItemChanged(position);
    }

    public void setNoDataVisible(int position, boolean visible){
        this.currentPosition = position;
        this.noDataVisible = visible;
        notifyItemChanged(position);
    }

    public void setLoadingMore(Boolean loadingMore){
        this.loadingMore = loadingMore;
    }

    /**
     * Only the `false` path does anything beyond storing the search. It pushes fresh data into the
     * adapters already created for `position`, which suits appending load-more results without
     * resetting scroll. With `update` true, only the field changes.
     */
    public void updateSection(int position, Search search, boolean update){
        this.search = search;
        if(!update){
            if(position == 0){
                updateResults(buildSections(search), false);
            }
            else if(position == 3){
                updateAlbums(search.getAlbumList(), false);
            }
            else if (position == 2){
                updatePerformers(search.getPerformerList(), false);
            }
            else if (position == 1){
                updateSongs(search.getSongList(), false);
            }
            else if (position == 4){
                updatePlaylists(search.getPlayListsList(), false);
            }
            else if (position == 5){
                updateVideos(search.getSongList(), false);
            }
        }
    }

    /**
     * Clears lists inside the shared `search` in place, so the other pages built from those lists
     * lose their data too once redrawn.
     */
    public void clearSection(int position){
        if(search != null){
            // The overview clears songs, albums, performers, playlists and videos but not radio
            // categories. The rebuilt overview can therefore still show the radio section.
            if(position == 0){
                if(search.getSongList() != null){
                    search.getSongList().clear();
                }
                if(search.getAlbumList() != null){
                    search.getAlbumList().clear();
                }
                if(search.getPerformerList() != null){
                    search.getPerformerList().clear();
                }
                if(search.getPlayListsList() != null){
                    search.getPlayListsList().clear();
                }
                if(search.getVideoList() != null){
                    search.getVideoList().clear();
                }
                updateResults(buildSections(search), false);
            }
            else if(position == 3){
                if(search.getAlbumList() != null){
                    search.getAlbumList().clear();
                }
                updateAlbums(search.getAlbumList(), false);
            }
            else if (position == 2){
                if(search.getPerformerList() != null){
                    search.getPerformerList().clear();
                }
                updatePerformers(search.getPerformerList(), false);
            }
            else if (position == 1){
                if(search.getSongList() != null){
                    search.getSongList().clear();
                }
                updateSongs(search.getSongList(), false);
            }
            else if (position == 4){
                // Here the adapter is updated only when the list exists, unlike the other pages.
                if(search.getPlayListsList() != null){
                    search.getPlayListsList().clear();
                    updatePlaylists(search.getPlayListsList(), false);
                }
            }
            else if (position == 5){
                if(search.getVideoList() != null){
                    search.getVideoList().clear();
                }
                updateVideos(search.getVideoList(), false);
            }
        }
    }
}
