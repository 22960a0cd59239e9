/*
 * Drives the search tab. Before a search it shows popular keywords, four fixed shortcut tiles and
 * playlist groups taken from cache or the network. The search box moves through "notsearch",
 * "presearch" and "readysearch", and each change plays as a MotionLayout transition whose end task
 * sets the next state. Typed text reaches dispatchTextSearch, which requests results for whichever
 * of six ViewPager2 pages is showing. Each request fills its own section of the results adapter,
 * and the paged tabs share one searchResult. Player callbacks mark the playing song in the
 * recent-search list, and a bottom sheet collects mood tags. onViewCreated must bind the views
 * before any other method runs.
 */
package app.search;

import app.util.DeviceUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.BestCategoryItemComponent;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListGroup;
import com.melveren.muzik.models.PlayListGroupList;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.models.PlayListTagGroup;
import com.melveren.muzik.models.PlayListTagGroups;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.Search;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.models.SearchKeywordItem;
import com.melveren.muzik.models.SearchKeywordList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.search.activity.ActivityAccordingToMuud;
import com.melveren.muzik.search.component.SearchComponent;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.NetworkAwareActivity;
import app.base.ToastHelper;

import app.analytics.ObsalioEventManager;

import app.config.Config;

import app.player.PlayerEventListener;
import app.player.PlayerManager;

import app.search2.SearchResultsAdapter;
import app.search2.SearchResultsAdapter2;
import app.search2.TagListAdapter;

import app.search3.SearchHistoryDb;

import app.clips.player.CategoryFragment;
import app.clips.player.VideoPlayerFragment;

import app.profile.ProfileFragment;

import cache.CacheEntry;
import cache.CacheManager;

import catalog.CategoryItemHolder;
import catalog.SearchResult;

import app.browse.AlbumListFragment;
import app.browse.PlayListGroupFragment;

import app.connection.ConnectionEvents;

import app.search.GeneralSearchListener;
import app.search.LastSearchListener;
import app.listener.SearchListener;
import app.search.SearchListener2;

import tracking.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the listener for the search component, the results adapter, the
 * tag list and the player callbacks, so all of those events land on this one object. Its fields
 * are public so that KeywordClickListener and KeywordSearchRunnable can read and change the search
 * state and views directly.
 */
public class SearchFragment extends NetworkAwareActivity implements SearchListener, SearchResultsAdapter.SectionClickListener, LastSearchListener, SearchListener2, GeneralSearchListener, ConnectionEvents.ConnectionCallback, PlayerEventListener {
    public static boolean isFirstRun = true;
    // false while the search panel is open, so that back closes it before leaving the tab
    public static boolean isReset = true;

    /**
     * Created anew by each showMuudSheetAsync call, which replaces any earlier reference. onResume
     * and onActivityResult dismiss whatever dialog it currently holds.
     */
    public BottomSheetDialog muudDialog;
    /**
     * Null until onViewCreated sets it to true. No shown code sets it back.
     */
    public Boolean isViewCreated;

    /**
     * Assigned in onCreateView and again in onViewCreated. On the offline layout it stays null.
     */
    public SearchComponent searchComponent;
    public MotionLayout motionLayout;
    public TextView searchTitle;
    public TextView muudTitle;
    public TextView muudGeneralTitle;
    public TextView categoryGeneralTitle;
    public TextView muudShortTitle;
    public Button filterButton;
    public TextView populerSearchTitle;
    public ListView populerSearchList;
    public ScrollView beforeSearchScroll;
    public LinearLayout afterSearchContainer;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public SearchResultsAdapter2 resultsAdapter;
    public LinearLayout bestCategoryContainer;
    public LinearLayout categoryContainer;
    public ProgressBar categoryProgress;
    public int searchIconRes = R.drawable.ic_baseline_search_24;
    public int clearIconRes = R.drawable.ic_baseline_clear_24;
    public int backIconRes = R.drawable.ic_arrow_back;

    /**
     * Holds the last text passed to dispatchTextSearch. Every paged request reuses it, so a
     * load-more always fetches pages for the query that filled the tab. The clearing paths reset
     * it to "".
     */
    public String searchQuery;

    /**
     * Holds one of "notsearch" (panel closed), "presearch" (panel open, no query run) or
     * "readysearch" (results showing). It is null before onViewCreated and stays null on the
     * offline path.
     */
    public String searchState;

    public TabTitles tabTitles = new TabTitles();
    /**
     * Updated in onPageSelected. Search dispatch reads viewPager.getCurrentItem() instead of this
     * field.
     */
    public int currentTabIndex;

    /**
     * Set to the history entry whose song the player reports, or to the song played from history.
     * The player callbacks use currentSongIndex to point at that row of the recent-search adapter.
     */
    public Song currentSong;
    public int currentSongIndex;
    /**
     * Holds the last non-paged result of the songs, performers, albums, playlists and songs-tab
     * requests. A paged response appends to whichever of these was stored last, so it must already
     * hold the matching tab's first page. searchAll does not write it.
     */
    public Search searchResult;
    public SearchHistoryDb searchHistoryDb;

    /**
     * Holds at most one tag per parent id, enforced by onTagChanged. onResume replaces it with a
     * new ArrayList, and launchMuudActivity's raw ArrayList cast depends on it always being an
     * ArrayList.
     */
    public List<PlayListTag> selectedTags;
    public List<PlayList> playLists;
    /**
     * Static, so the last playlistTags response is kept for the whole process and any instance
     * reads it when building the tag sheet.
     */
    public static List<PlayListTagGroup> tagGroups;

    public List<SearchResult> searchItems;

    public boolean songMatched;

    public Boolean hasPendingSearch;

    /**
     * Starts with empty lists and an empty query, so the isEmpty checks in setActiveState and
     * onTouchEvent work before any search has run.
     */
    public SearchFragment() {
        songMatched = false;
        hasPendingSearch = false;
        searchQuery = "";
        playLists = new ArrayList<>();
        selectedTags = new ArrayList<>();
        searchItems = new ArrayList<>();
    }

    /**
     * The holder's rank, from 1 to 4, selects the destination in openSongListByCategory.
     */
    private void onBestCategoryClicked(List<CategoryItemHolder> items, int index, View v) {
        int rank = items.get(index).getRank();
        openSongListByCategory(rank);
    }

    /**
     * index is the row's left item, so index + 1 is the right tile. For example, on the second row
     * index is 2, item 3 has rank 4, and the tap opens CategoryFragment.
     */
    private void onBestCategoryClickedNext(List<CategoryItemHolder> items, int index, View v) {
        int rank = items.get(index + 1).getRank();
        openSongListByCategory(rank);
    }

    /**
     * Only starts the tag request. The sheet opens from that request's success callback.
     */
    private void onMuudButtonClick(View v) {
        loadPlayListTagGroups();
    }

    /**
     * The title for page index is passed through String.valueOf before it is set on the tab.
     */
    private void setTabTitle(TabLayout.Tab tab, int index) {
        tab.setText(String.valueOf(tabTitles.getTitle(index)));
    }

    // Plays the transition that matches the current state, then runs the task
    public final void runAfterTransition(Runnable task) {
        // In any other state, including "readysearch" and null, nothing plays and the task never
        // runs. "presearch" starts from afterStart because the panel is already open, while
        // "notsearch" plays the longer beforeStart-to-afterEnd transition.
        if (searchState == "presearch") {
            motionLayout.jumpToState(R.id.afterStart);
            motionLayout.setTransition(R.id.afterStartToEnd);
            motionLayout.transitionToEnd(task);
        } else if (searchState == "notsearch") {
            motionLayout.jumpToState(R.id.beforeStart);
            motionLayout.setTransition(R.id.beforeStartToAfterEnd);
            motionLayout.transitionToEnd(task);
        }
    }

    /**
     * Used as the end task of the afterEnd-to-start transition in onQueryTooShort. Only section 0
     * is cleared; the other tab sections keep their items.
     */
    private void resetToPresearch() {
        searchState = "presearch";
        resultsAdapter.clearSection(0);
        resultsAdapter.refreshAll();
        refreshSearchHistory();
        searchComponent.refresh();
    }

    private void openPlayListGroup(List<PlayListGroup> items, int index, View v) {
        Bundle bundle = new Bundle();

        // Integer.parseInt throws NumberFormatException if the group id is not a decimal integer,
        // and nothing here catches it.
        bundle.putInt("playlistGroupId", Integer.parseInt(items.get(index).getId()));
        bundle.putInt("playlistcounttag", items.get(index).getPlayListCount());
        bundle.putString("categorytitle", items.get(index).getName());

        PlayListGroupFragment fragment = new PlayListGroupFragment();
        fragment.setArguments(bundle);

        host.addFragment(fragment);
    }

    /**
     * Builds the same three arguments as openPlayListGroup. Right-hand tiles call this method and
     * left-hand tiles call the other one.
     */
    private void openPlayListGroupDetail(List<PlayListGroup> items, int index, View v) {
        Bundle bundle = new Bundle();

        bundle.putInt("playlistGroupId", Integer.parseInt(items.get(index).getId()));
        bundle.putInt("playlistcounttag", items.get(index).getPlayListCount());
        bundle.putString("categorytitle", items.get(index).getName());

        PlayListGroupFragment fragment = new PlayListGroupFragment();
        fragment.setArguments(bundle);

        host.addFragment(fragment);
    }

    /**
     * Runs as the end task of the opening transition started from dispatchTextSearch. The
     * drawables and side buttons change only when coming from "notsearch", because the "presearch"
     * state set them already in onTouchEvent.
     */
    private void refreshCurrentTabSearch() {
        if (searchState.equals("notsearch")) {
            searchComponent.setSearchDrawables(0, 0, 0, 0);
            searchComponent.setSideButtonsVisible(true, true);
        }
        // The state is set before the request goes out, so onPageSelected and onRightClick treat
        // the panel as showing results even while the first response is still pending.
        searchState = "readysearch";
        // Snaps the tab indicator to the current page without animation.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(),0f,false);
        // Each branch shows that page's loader, empties its section and requests the first page
        // with Config.limit and Config.counter. For example, page 4 calls
        // searchPlayLists(searchQuery, Config.limit, Config.counter, false).
        if (viewPager.getCurrentItem() == 0) {
            resultsAdapter.setLoaderVisible(0, true);
            resultsAdapter.clearSection(0);
            searchAll(searchQuery);
        } else if (viewPager.getCurrentItem() == 3) {
            resultsAdapter.setLoaderVisible(3, true);
            resultsAdapter.clearSection(3);
            searchAlbums(searchQuery, Config.limit, Config.counter, false);
        } else if (viewPager.getCurrentItem() == 2){
            resultsAdapter.setLoaderVisible(2, true);
            resultsAdapter.clearSection(2);
            searchPerformers(searchQuery, Config.limit, Config.counter, false);
        } else if (viewPager.getCurrentItem() == 1){
            resultsAdapter.setLoaderVisible(1, true);
            resultsAdapter.clearSection(1);
            searchSongs(searchQuery, Config.limit, Config.counter, false);
        } else if (viewPager.getCurrentItem() == 4){
            resultsAdapter.setLoaderVisible(4, true);
            resultsAdapter.clearSection(4);
            searchPlayLists(searchQuery, Config.limit, Config.counter, false);
        } else if (viewPager.getCurrentItem() == 5){
            resultsAdapter.setLoaderVisible(5, true);
            resultsAdapter.clearSection(5);
            searchSongsTab(searchQuery, Config.limit, Config.counter, false);
        } else {
            // A page index outside 0 to 5 searches all categories without showing a loader or
            // clearing a section.
            searchAll(searchQuery);
        }
    }



    public final void setupViewPager(ArrayList<Integer> tabItems) {
        // this is passed as both callback arguments, so this fragment receives the adapter's
        // section clicks and load-more calls.
        resultsAdapter = new SearchResultsAdapter2(activity, host, tabItems, this, this);
        viewPager.setAdapter(resultsAdapter);
        tabLayout.setScrollPosition(0,0f,true);

        // The mediator titles each tab through setTabTitle and keeps tabs and pages in step
        // whichever one the user moves.
        new TabLayoutMediator(tabLayout, viewPager,true, true, (tab, position) -> setTabTitle(tab, position)).attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentTabIndex = position;

                if (!searchComponent.getText().isEmpty() && searchState.equals("readysearch")) {
                    resultsAdapter.setLoaderVisible(2, false);
                    resultsAdapter.setLoaderVisible(3, false);

                    if (currentTabIndex == 0) {
                        resultsAdapter.setLoaderVisible(0, true);
                        resultsAdapter.setNoDataVisible(0, false);
                        searchAll(searchQuery);
                    } else if (currentTabIndex == 1) {
                        resultsAdapter.setLoaderVisible(1, true);
                        resultsAdapter.setNoDataVisible(1, false);
                        searchSongs(searchQuery, Config.limit, Config.counter, false);
                    } else if (currentTabIndex == 2) {
                        resultsAdapter.setLoaderVisible(2, true);
                        resultsAdapter.setNoDataVisible(2, false);
                        searchPerformers(searchQuery, Config.limit, Config.counter, false);
                    } else if (currentTabIndex == 3) {
                        resultsAdapter.setLoaderVisible(3, true);
                        resultsAdapter.setNoDataVisible(3, false);
                        searchAlbums(searchQuery, Config.limit, Config.counter, false);
                    } else if (currentTabIndex == 4) {
                        resultsAdapter.setLoaderVisible(4, true);
                        resultsAdapter.setNoDataVisible(4, false);
                        searchPlayLists(searchQuery, Config.limit, Config.counter, false);
                    } else if (currentTabIndex == 5) {
                        resultsAdapter.setLoaderVisible(5, true);
                        resultsAdapter.setNoDataVisible(5, false);
                        searchSongsTab(searchQuery, Config.limit, Config.counter, false);
                    }
                }

            }
        });
    }

    public final void setupPopularSearches() {
        // A null or empty keyword list leaves the ListView without an adapter and without a click
        // listener.
        List<String> listItems = SearchKeywordList.keywordList;
        if (listItems == null) { return;}
        if (listItems.size() == 0) { return;}
        String[] items = listItems.toArray(new String[0]);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.rv_populer_seach_item,R.id.tv_populer_search, items);

        populerSearchList.setAdapter(adapter);

        // The listener receives the same array as the adapter, so a click position maps straight
        // to its keyword.
        populerSearchList.setOnItemClickListener(new KeywordClickListener(this, items));

    }

    /**
     * Collects the ids of the selected tags in list order, which becomes the body of the tag-group
     * request.
     */
    public final JsonArray buildSelectedTagRequest() {
        JsonArray arr = new JsonArray();

        for (PlayListTag tag: selectedTags) {
            arr.add(tag.getId());
        }
        return arr;
    }

    public final void loadPlayListTagGroups() {
        // On failure nothing is shown or logged, and the sheet does not open.
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response, int errorCode) {
            }
            @Override
            public void success(JsonObject response) {
                // The static tagGroups is written before the sheet is built, because
                // showMuudSheetAsync reads it.
                tagGroups = new PlayListTagGroups(response).getPlayListTagGroupList();
                showMuudSheetAsync();
            }
        });

        JsonObject jsonObject = RequestBodies.emptyRequest();
        apiRequest.setShowDialog(true);
        apiRequest.request(jsonObject, ApiEndpoints.playlistTags);
    }

    public final void showMuudSheetAsync() {
        // Without a context, which happens once the fragment is detached, the loaded groups are
        // kept but no sheet opens.
        if (getContext() != null) {
            muudDialog = new BottomSheetDialog(getContext());

            muudDialog.setContentView(R.layout.dialog_according_to_muud);
            muudDialog.setCancelable(true);
            muudDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            // A peek height of 3000 pixels, together with the expanded state, makes the sheet open
            // at full height; true animates the change.
            muudDialog.getBehavior().setPeekHeight(3000, true);

            RecyclerView listGroups = muudDialog.findViewById(R.id.rvAccordingToMuudTagList);
            Button searchButton = muudDialog.findViewById(R.id.btnAccordingToMuudResult);
            ImageButton closeButton = muudDialog.findViewById(R.id.btnAccordingToMuudClose);


            // The adapter receives this fragment as its listener, so tag taps reach onTagChanged
            // and build up selectedTags.
            TagListAdapter listAdapter = new TagListAdapter(activity, tagGroups, this);
            listGroups.setAdapter(listAdapter);
            listGroups.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false));


            searchButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // An empty selection only shows a toast. At least
                                                    // one tag is needed before the playlist request is
                                                    // sent.
                                                    if (selectedTags.isEmpty()) {
                                                        ToastHelper.getInstance(SearchFragment.this.activity).showToast(getString(R.string.list_filter_empty_msg));
                                                    } else {
                                                        onMuudFilterClick(SearchFragment.this);
                                                    }
                                                }
                                            }
            );

            closeButton.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   getMuudDialog(SearchFragment.this).dismiss();
                                               }
                                           }
            );

            // Cancelling, by back or by tapping outside, runs a listener that does nothing, so the
            // selected tags stay until the next onResume.
            muudDialog.setOnCancelListener(dialog -> onMuudDialogCancel(dialog));
            muudDialog.show();
        }
    }

    /**
     * This static helper and the next one only forward to the instance; the anonymous listeners
     * call them with SearchFragment.this.
     */
    private static BottomSheetDialog getMuudDialog(SearchFragment searchFragment) {
        return searchFragment.muudDialog;
    }

    private static void onMuudFilterClick(SearchFragment searchFragment) {
        searchFragment.launchMuudActivity();
    }

    // Loads the playlists for the selected tags and opens them in ActivityAccordingToMuud
    public final void launchMuudActivity() {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response, int errorCode) {
                // A failure is only printed. The sheet stays open and nothing is started.
                System.out.println("search fail " + response + "  errorCode " + errorCode);
            }
            @Override
            public void success(JsonObject response) {
                PlayListsList playListsList = new PlayListsList(response);
                Intent intent = new Intent(activity, ActivityAccordingToMuud.class);
                Bundle bundle = new Bundle();
                // The raw ArrayList casts succeed only while the lists really are ArrayLists;
                // selectedTags always is, because every assignment creates one.
                bundle.putParcelableArrayList("selectedsTagList", (ArrayList) selectedTags);
                bundle.putParcelableArrayList("selectedPlaylist", (ArrayList) playListsList.getPlayListsList());
                // Both lists travel inside one nested Bundle under "tagBundle", not as separate
                // extras.
                intent.putExtra("tagBundle", bundle);
                startActivity(intent);
            }
        });

        // The body carries the ids from buildSelectedTagRequest, which holds one tag per parent
        // group.
        JsonObject jsonObject = RequestBodies.tagGroupsRequest(buildSelectedTagRequest());
        apiRequest.setShowDialog(true);
        apiRequest.request(jsonObject, ApiEndpoints.tagGroups);
    }

    /**
     * Does nothing; cancelling leaves state unchanged.
     */
    private static void onMuudDialogCancel(DialogInterface dialogInterface) {}



    // Uses the cached category list if there is one, otherwise loads it
    public final void loadCachedPlayListGroups() {
        try {
            Login.UserInfo userInfo = Login.getInstance().getUserInfo();
            // A missing user is keyed as "-1", so cached groups are stored per user and a
            // logged-out session has its own entry.
            String userId = userInfo != null ? userInfo.getId() : "-1";
            List<CacheEntry> cacheList = CacheManager.getInstance(activity).setUserId(userId).get("CATEGORYMUSIC");

            // On a cache hit only the first entry is parsed and no network request is made, so the
            // list stays as cached until the entry changes.
            if (!cacheList.isEmpty()) {
                String cachedList = cacheList.get(0).getDataValue();
                JsonObject response = new Gson().fromJson(cachedList, JsonObject.class);
                List<PlayListGroup> result = new PlayListGroupList(response).getPlayListGroupListItem();
                buildPlayListGroupViews(result);
                categoryProgress.setVisibility(View.GONE);
            } else {
                loadPlayListGroups();
            }
        } catch (Exception e) {
            loadPlayListGroups();
        }
    }

    /**
     * Shows the progress bar after sending the request and hides it on both success and failure.
     * The full response is written to the "CATEGORYMUSIC" cache before the rows are built, so
     * later views read it through loadCachedPlayListGroups.
     */
    public final void loadPlayListGroups() {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response, int errorCode) {
                categoryProgress.setVisibility(View.GONE);
            }
            @Override
            public void success(JsonObject response) {
                List<PlayListGroup> result = new PlayListGroupList(response).getPlayListGroupListItem();
                String safeResult = new Gson().toJson(response);
                String userId = "-1";

                // If reading the login fails, the userId stays "-1" and the cache entry goes under
                // that key.
                try {
                    if (Login.getInstance().getUserInfo() != null) { userId = Login.getInstance().getUserInfo().getId(); }
                } catch (Exception e) {}

                CacheManager.getInstance(activity).setUserId(userId).put("CATEGORYMUSIC", safeResult);

                showPlayListGroups(SearchFragment.this, result);

                categoryProgress.setVisibility(View.GONE);
            }
        });


        // The body is built from the values 100 and 0, and no loading dialog is shown; only the
        // inline progress bar signals loading.
        JsonObject jsonObject = RequestBodies.pagedRequest(100, 0);
        apiRequest.setShowDialog(false);

        apiRequest.request(jsonObject, ApiEndpoints.professionalPlaylists);
        categoryProgress.setVisibility(View.VISIBLE);
    }

    private static void showPlayListGroups(SearchFragment searchFragment, List<PlayListGroup> result) {
        searchFragment.buildPlayListGroupViews(result);
    }

    /**
     * Lays the groups out two per row and appends the rows to categoryContainer without clearing
     * it, so a second call adds duplicate rows. For example, five groups give rows (0,1), (2,3)
     * and (4, spacer). An empty list adds nothing.
     */
    public final void buildPlayListGroupViews(List<PlayListGroup> result) {
        for (int i = 0; i < result.size(); i += 2) {
            LinearLayout linearLayout = new LinearLayout(activity);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            // The loop condition already keeps leftIndex below size. The local copy exists so the
            // lambda can capture it.
            int leftIndex = i;
            if (leftIndex < result.size()) {
                LinearLayout.LayoutParams leftComponentLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // Weight 1 on each child with MATCH_PARENT width splits the row into equal halves.
                leftComponentLayoutParams.weight = 1;
                leftComponentLayoutParams.rightMargin = 32;

                BestCategoryItemComponent leftComponent = new BestCategoryItemComponent(activity);
                leftComponent.setBaseActivity(activity);
                leftComponent.setCategoryTitle(result.get(leftIndex).getName());
                leftComponent.setRandomBackground(50, 200);
                // Each tile gets a random background built from the values 50 and 200, so colors
                // change every time the rows are rebuilt.
                leftComponent.setLayoutParams(leftComponentLayoutParams);
                leftComponent.setListCount(result.get(leftIndex).getPlayListCount());
                leftComponent.setListener((view) -> openPlayListGroup(result, leftIndex, view));
                linearLayout.addView(leftComponent);
            }

            int rightIndex = i + 1;
            // When the list has an odd count, the last row takes the else branch and gets an empty
            // spacer of the same weight instead of a right tile.
            if (rightIndex < result.size()) {
                LinearLayout.LayoutParams rightComponentLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                rightComponentLayoutParams.weight = 1;
                rightComponentLayoutParams.rightMargin = 32;

                BestCategoryItemComponent rightComponent = new BestCategoryItemComponent(activity);
                rightComponent.setBaseActivity(activity);
                rightComponent.setLayoutParams(rightComponentLayoutParams);

                rightComponent.setCategoryTitle(result.get(rightIndex).getName());
                rightComponent.setListCount(result.get(rightIndex).getPlayListCount());
                rightComponent.setRandomBackground(50, 200);
                rightComponent.setListener((view) -> openPlayListGroupDetail(result, rightIndex, view));
                linearLayout.addView(rightComponent);
            }

            else {
                // Empty spacer keeps a lone item at half width
                LinearLayout equalized = new LinearLayout(activity);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams2.weight = 1;
                layoutParams2.rightMargin = 32;
                equalized.setLayoutParams(layoutParams2);
                linearLayout.addView(equalized);
            }

            categoryContainer.addView(linearLayout);
        }
    }

    /**
     * Builds four fixed shortcut tiles, two per row. The fourth constructor argument becomes both
     * the rank used for navigation and the background choice. The item count must stay even,
     * because items.get(i + 1) is read without a bounds check.
     */
    public final void buildBestCategories() {
        List<CategoryItemHolder> items = new ArrayList<>();
        items.add(new CategoryItemHolder("En Popüler", "Yerli Şarkılar",  getResources().getColor(R.color.best_category_most_populer_puplic), 1, new BestCategoryItemComponent(activity)));
        items.add(new CategoryItemHolder("En Popüler", "Yabancı Şarkılar", getResources().getColor(R.color.best_category_most_populer_foreing), 2, new BestCategoryItemComponent(activity)));
        items.add(new CategoryItemHolder("En Yeni", "Albumler", getResources().getColor(R.color.best_category_best_album), 3, new BestCategoryItemComponent(activity)));
        items.add(new CategoryItemHolder("En Yeni", "Video Klipler", getResources().getColor(R.color.best_category_best_video), 4, new BestCategoryItemComponent(activity)));

        for (int i = 0; i < items.size(); i += 2) {
            LinearLayout linearLayout = new LinearLayout(activity);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams leftComponentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            leftComponentLayoutParams.weight = 1;
            leftComponentLayoutParams.rightMargin = 32;


            // Both listeners capture the left index; the right one adds 1 inside
            // onBestCategoryClickedNext.
            int index = i;
            BestCategoryItemComponent leftComponent = items.get(i).getComponent();
            leftComponent.setBaseActivity(activity);
            leftComponent.setCategoryPreTitle(items.get(i).getTitle());
            leftComponent.setCategoryTitle(items.get(i).getSubtitle());
            leftComponent.setBackgound(items.get(i).getPosition());
            leftComponent.setLayoutParams(leftComponentLayoutParams);
            leftComponent.setListener((v) -> onBestCategoryClicked(items, index, v));
            linearLayout.addView(leftComponent);


            LinearLayout.LayoutParams rightComponentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rightComponentLayoutParams.weight = 1;
            rightComponentLayoutParams.rightMargin = 32;


            BestCategoryItemComponent rightComponent = items.get(i + 1).getComponent();
            rightComponent.setLayoutParams(rightComponentLayoutParams);
            rightComponent.setBaseActivity(activity);
            rightComponent.setCategoryPreTitle(items.get(i + 1).getTitle());
            rightComponent.setCategoryTitle(items.get(i + 1).getSubtitle());
            rightComponent.setBackgound(items.get(i + 1).getPosition());
            rightComponent.setListener((v) -> onBestCategoryClickedNext(items, index, v));
            linearLayout.addView(rightComponent);

            bestCategoryContainer.addView(linearLayout);
        }
    }

    public final void bindMuudButton() {
        // A layout without the button leaves the mood sheet unreachable instead of throwing.
        if (filterButton != null) {
            filterButton.setOnClickListener((v) -> onMuudButtonClick(v));
        }
    }

    /**
     * Requires the title views and filterButton bound by onViewCreated; any of them being null
     * throws here.
     */
    public final void applyTypefaces() {
        Typeface typeFaceBold = DeviceUtils.getPoppinsBold(activity);
        muudTitle.setTypeface(typeFaceBold);

        Typeface typeFaceRegular = DeviceUtils.getPoppinsRegular(activity);
        muudShortTitle.setTypeface(typeFaceRegular);

        Typeface typeFaceSemiBold = DeviceUtils.getPoppinsSemiBold(activity);
        filterButton.setTypeface(typeFaceSemiBold);
        muudGeneralTitle.setTypeface(typeFaceSemiBold);
        categoryGeneralTitle.setTypeface(typeFaceSemiBold);

        Typeface typeFaceMedium = DeviceUtils.getPoppinsMedium(activity);
        populerSearchTitle.setTypeface(typeFaceMedium);
    }

    /**
     * Creates page ids 0 to 5, which match the page indexes the search branches test: 0 all, 1
     * songs, 2 performers, 3 albums, 4 playlists, 5 songs tab.
     */
    public final void setupSearchTabs() {
        ArrayList<Integer> vpSearchItems = new ArrayList<>();
        vpSearchItems.add(0);
        vpSearchItems.add(1);
        vpSearchItems.add(2);
        vpSearchItems.add(3);
        vpSearchItems.add(4);
        vpSearchItems.add(5);

        setupViewPager(vpSearchItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In offline mode or without a network, the offline layout is returned with its toolbar as
        // the action bar and a settings icon that opens ProfileFragment. onViewCreated repeats
        // this check and returns early, so the search views stay null.
        if (settings.isOfflineMode() || !DeviceUtils.isNetworkAvailable(activity)) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);
            Toolbar toolbar = v.findViewById(R.id.toolbar);
            ImageView ivSettings = v.findViewById(R.id.iv_offline_mode_settings);
            ivSettings.setOnClickListener((value) -> openOfflineSettings(value));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setTitle("");
            setHasOptionsMenu(true);
            return v;
        }

        View v = inflater.inflate(R.layout.search_ui, container, false);
        searchComponent = (SearchComponent) v.findViewById(R.id.searchComponent);

        return v;
    }

    private void openOfflineSettings(View v) {
        ProfileFragment profileFragment = new ProfileFragment();
        host.addFragment(profileFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;

        if (settings.isOfflineMode() || !DeviceUtils.isNetworkAvailable(activity)) {
            return;
        }

        // The state is set before any view is bound; hideSearchPanel and the touch handling depend
        // on it not being null.
        searchState = "notsearch";
        motionLayout = (MotionLayout) view.findViewById(R.id.montionSearch);

        searchComponent = (SearchComponent) view.findViewById(R.id.searchComponent);
        searchComponent.setBaseActivity(activity);

        // Text, general search and recent-search events from the component all come back to this
        // fragment.
        searchComponent.setSearchListener(this);
        searchComponent.setIGeneralSearchListener(this);
        searchComponent.setLastSearchListener(this);

        searchHistoryDb = SearchHistoryDb.getInstance(activity);
        // The closed look: only the search icon on the right, and no side buttons. hideSearchPanel
        // restores exactly this.
        searchComponent.setSearchDrawables(0, 0, R.drawable.ic_baseline_search_24, 0);
        searchComponent.setSideButtonsVisible(false, false);

        searchTitle = (TextView) view.findViewById(R.id.txt_searchview_title);
        muudTitle = (TextView) view.findViewById(R.id.txtAccordingToMuudTitle);
        muudGeneralTitle = (TextView) view.findViewById(R.id.txtAccordingToMuudGeneralTitle);
        categoryGeneralTitle = (TextView) view.findViewById(R.id.txtCategoryListGeneralTitle);
        muudShortTitle = (TextView) view.findViewById(R.id.txtAccordingToMuudShortTitle);
        populerSearchTitle = (TextView) view.findViewById(R.id.txtPopulerSearchTitle);

        populerSearchList = (ListView) view.findViewById(R.id.lvPopulerSearchsListView);
        categoryProgress = (ProgressBar) view.findViewById(R.id.categoryListGeneralProgress);


        beforeSearchScroll = (ScrollView) view.findViewById(R.id.lyt_search_before);
        afterSearchContainer = (LinearLayout) view.findViewById(R.id.lyt_search_after);

        viewPager = (ViewPager2) view.findViewById(R.id.vpSearchResult);
        tabLayout = (TabLayout) view.findViewById(R.id.vpSearchResultTabLayout);

        filterButton = (Button) view.findViewById(R.id.btnAccordingToMuud);
        bestCategoryContainer = (LinearLayout) view.findViewById(R.id.lnrLytBestCategory);
        categoryContainer = (LinearLayout) view.findViewById(R.id.lnrLytCategory);


        // The order matters: typefaces need the bound views, and setupSearchTabs creates
        // resultsAdapter, which the search callbacks use.
        applyTypefaces();
        setupSearchTabs();
        setupPopularSearches();
        buildBestCategories();
        bindMuudButton();


        // Category groups come from the cache when present; otherwise the request fills the rows
        // when it returns.
        loadCachedPlayListGroups();

        LocalBroadcastManager.getInstance(activity).registerReceiver(searchReceiver, new IntentFilter("com.melveren.muzik.search"));
        // The receiver's flag guards against registering it twice. onDestroyView unregisters it
        // and clears the flag, so the next onViewCreated registers it again.
        if (!songSetReceiver.getDebugUnregister()) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(songSetReceiver, new IntentFilter("com.melveren.muzik.set.song"));
            songSetReceiver.setDebugUnregister(true);
        }


        // Logs a screen event with an empty parameter bundle every time the view is created.
        Analytics.instance.logEvent(activity, "Arama", new Bundle());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("ONSTART");
    }

    @Override
    public void onResume() {
        super.onResume();

        if(muudDialog !=null) muudDialog.dismiss();
        selectedTags = new ArrayList<>();

        // Registered on every resume and unregistered in onPause, so tab-selection broadcasts are
        // handled only while the fragment is in front.
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabSelectedReceiver, new IntentFilter("com.tt.tabselected"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabSelectedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the two receivers registered in onViewCreated. Clearing the flag lets the next
        // view creation register songSetReceiver again.
        super.onDestroyView();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(searchReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(songSetReceiver);
        songSetReceiver.setDebugUnregister(false);
    }


    /**
     * Sends the history to the component, then scans it for song entries (typeId 1) that the
     * player reports as playing. i counts every entry, song or not, so the index matches the row
     * in the full list. If several entries match, the last one wins. songMatched is only set here,
     * never cleared, and null history changes nothing.
     */
    public void refreshSearchHistory() {
        List<SearchKeywordItem> items = searchHistoryDb.getHistory();
        int i = 0;
        if (items != null) {
            searchComponent.setLastSearches(items);

            for (SearchKeywordItem item: items) {
                if (item.getTypeId() == 1) {
                    if (activity.isSongPlaying(item.getSongObject())) {
                        songMatched = true;
                        currentSong = item.getSongObject();
                        currentSongIndex = i;
                        searchComponent.refreshLastSearchCount(true, i);
                    }
                }
                i++;
            }
        }
    }


    /**
     * Both this receiver and songSetReceiver call onSearchBroadcast, whose body is empty, so these
     * broadcasts leave the screen as it is.
     */
    public BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onSearchBroadcast();
        }
    };

    public BroadcastReceiver songSetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onSearchBroadcast();
        }
    };

    /**
     * Another tab being selected closes the panel through its transition and returns the
     * pre-search content to the top.
     */
    public BroadcastReceiver tabSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideSearchPanel();
            scrollBeforeSearchToTop();
        }
    };

    public final void scrollBeforeSearchToTop() {
        // Null before onViewCreated and on the offline layout; in that case the call does nothing.
        if (beforeSearchScroll != null) {
            beforeSearchScroll.setVisibility(View.VISIBLE);
            beforeSearchScroll.scrollTo(0, 0);
        }
    }

    public final void onSearchBroadcast() {
    }


    public void onSongLoading() {
        System.out.println("loading SONG");
    }

    /**
     * The player's error callback clears the playing mark on the remembered history row, and only
     * when that row matched the playing song.
     */
    @Override
    public void onError() {
        if (songMatched) {
            searchComponent.getLastSearchAdapter().setPlaying(Boolean.FALSE, currentSongIndex);
        }
        System.out.println("paused SONG");
    }

    /**
     * Sets the playing mark on the remembered row, unlike the other player callbacks, which clear
     * it.
     */
    @Override
    public void onPrevious() {
        if (songMatched) {
            searchComponent.getLastSearchAdapter().setPlaying(Boolean.TRUE, currentSongIndex);
        }
        System.out.println("started SONG");
    }

    @Override
    public void onNext() {
    }

    // the player stopped; also the fragment's own onStop, which has to reach Fragment.onStop
    @Override
    public void onStop() {
        super.onStop();
        if (songMatched) {
            searchComponent.getLastSearchAdapter().setPlaying(Boolean.FALSE, currentSongIndex);
        }
    }

    @Override
    public void onPlayPause() {
    }

    /**
     * Completion clears the playing mark in the same way as onError and onStop.
     */
    @Override
    public void onCompletion() {
        if (songMatched) {
            searchComponent.getLastSearchAdapter().setPlaying(Boolean.FALSE, currentSongIndex);
        }
        System.out.println("completed SONG");
    }


    @Override
    public void onSongChanged(Song song) {

        // With no remembered song, the history is scanned only while the recent-search list is
        // visible. In this loop i counts only song entries, so with history [album, song] the song
        // gets index 0. A match is recorded only when isSongPlaying reports false for that entry.
        if (song != null) {
            if (currentSong == null) {
                if (!searchComponent.isLastSearchVisible()) {
                    return;
                }

                int i = 0;
                for (SearchKeywordItem item: searchHistoryDb.getHistory()) {
                    if (item.getTypeId() == 1) {
                        if (song.getId().equals(item.getSongObject().getId())) {
                            if (!activity.isSongPlaying(item.getSongObject())) {
                                songMatched = true;
                                currentSong = item.getSongObject();
                                currentSongIndex = i;
                            }
                        }
                        i++;

                    }
                }
            } else {
                // With a remembered song, only the match flag changes: it becomes true when the
                // new song has the same id and false otherwise. currentSong itself stays the same.
                songMatched = song.getId().equals(currentSong.getId());
            }
        }

    }

    @Override
    public void onSectionClick(Integer itemId) {
        // Changing the page fires onPageSelected, which fetches that tab when results are showing.
        viewPager.setCurrentItem(itemId);
    }

    // Keeps a single selected tag per parent
    @Override
    public void onTagChanged(PlayListTag tag) {
        String parentId = tag.getParentid();
        for (int i = 0; i < selectedTags.size(); i++) {
            if (selectedTags.get(i).getParentid().equals(parentId)) {
                selectedTags.remove(i);
            }
        }
        // The new tag is appended after any removal, so tapping a tag that is already selected
        // removes it and adds it again at the end instead of deselecting it.
        selectedTags.add(tag);
    }

    public final void openSearchInAlbums() {
        // On failure nothing happens. On success the album list goes into a new AlbumListFragment
        // under ALBUMS_KEY.
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener(){
            @Override
            public void fail(JsonObject response, int errorCode) {

            }
            @Override
            public void success(JsonObject response) {
                SearchInAlbums searchInAlbums = new SearchInAlbums(response);
                Bundle bundle = new Bundle();

                bundle.putParcelableArrayList(AlbumListFragment.ALBUMS_KEY, (ArrayList<? extends Parcelable>) searchInAlbums.getAlbumList());
                AlbumListFragment fragment = new AlbumListFragment();
                fragment.setArguments(bundle);
                host.addFragment(fragment);
            }
        });

        // Requests with the values 20 and 0 and shows the loading dialog while waiting.
        JsonObject jsonObject = RequestBodies.offsetListRequest(20, 0);
        apiRequest.setShowDialog(true);
        apiRequest.request(jsonObject,ApiEndpoints.latestAlbums);
    }

    public final void openDiscoverFragment() {
        CategoryFragment discoverFragment = new CategoryFragment();
        host.addFragment(discoverFragment);
    }

    /**
     * Fetches the songs of categoryType with the value 100 and opens SongListActivity with them.
     * Only 300 and 301 add the title, color and playlist id extras; any other type sends just the
     * list and content_type 5. A failed request opens nothing.
     */
    public final void openSongListPage(int categoryType) {
        ResultListener listener = new ResultListener() {
            @Override
            public void fail(JsonObject response, int errorCode) {
            }
            @Override
            public void success(JsonObject response) {
                PlayList list = new PlayList();
                SongList songList = new SongList(response);
                Intent intent = new Intent(activity, SongListActivity.class);

                list.setSongList(songList.getSongList());
                intent.putExtra(SongListActivity.playlistKey, list);
                if (categoryType == 300) {
                    intent.putExtra(SongListActivity.bestCategoryTitleKey, "En Popüler Yerli Şarkılar");
                    intent.putExtra(SongListActivity.bestCategoryColorKey, R.color.best_category_most_populer_puplic);
                    intent.putExtra(SongListActivity.bestPlaylistIdKey, 300);
                } else if (categoryType == 301) {
                    intent.putExtra(SongListActivity.bestCategoryTitleKey, "En Popüler Yabancı Şarkılar");
                    intent.putExtra(SongListActivity.bestCategoryColorKey, R.color.best_category_most_populer_foreing);
                    intent.putExtra(SongListActivity.bestPlaylistIdKey, 301);
                }
                intent.putExtra("content_type", 5);
                activity.startActivity(intent);

            }
        };
        ApiRequest apiRequest = new ApiRequest(activity, listener);

        JsonObject jsonObject = RequestBodies.categoryLimitRequest(categoryType, 100);
        apiRequest.setShowDialog(true);
        apiRequest.request(jsonObject, ApiEndpoints.categorySongs);
    }

    public void openSongListByCategory(int rank) {
        // Ranks 1 and 2 open the song categories 300 and 301, rank 3 loads the latest albums and
        // rank 4 opens CategoryFragment. Any other rank does nothing.
        switch (rank) {
            case 1:
                openSongListPage(300);
                break;
            case 2:
                openSongListPage(301);
                break;
            case 3:
                openSearchInAlbums();
                break;
            case 4:
                openDiscoverFragment();
                break;
        }
    }

    @Override
    public void onQueryChanged(String key, String value) {

    }

    /**
     * The left button of the search bar closes the search panel.
     */
    @Override
    public void onLeftClick(String id) {
        hideSearchPanel();
    }


    @Override
    public void dispatchTagSearch(String pattern, ArrayList patterns) {
        // This method and the other SearchListener2 overrides below only defer to the interface's
        // default bodies.
        SearchListener2.super.dispatchTagSearch(pattern, patterns);
    }


    @Override
    public void clearResults() {
        SearchListener2.super.clearResults();
    }


    @Override
    public void onSearchItemClicked(SearchKeywordItem item, int position) {
        // typeId selects the action: 1 plays the song and remembers it, 2, 3 and 4 load album,
        // performer or playlist info by item id, and 6 opens a clip player fragment. Any other id,
        // including 5, does nothing. Case 1 sets currentSong but leaves currentSongIndex and
        // songMatched unchanged.
        switch (item.getTypeId()) {
            case 1:
                PlayerManager.getInstance(activity).playSong(item.getSongObject(),"0", "");
                currentSong = item.getSongObject();
                break;
            case 2:
                AlbumInfo.getAlbumInfo(activity, item.getCuurentItemId(), "", null);
                break;
            case 3:
                PerformerInfo.getPerformerInfo(activity, item.getCuurentItemId(), "", null);
                break;
            case 4:
                PlayListInfo.getPlaylistInfo(activity, item.getCuurentItemId());
                break;
            case 6:
                boolean isStreamablePlaylistVideo = item.isVideoIsStreamable();

                Bundle bundle = new Bundle();

                bundle.putString("CLIP_NAME", item.getKeyword());
                bundle.putString("PERFORMER_NAME", item.getType());
                bundle.putString("PERFORMER_ID", String.valueOf(item.getTypeId()));
                bundle.putString("SONG_ID", String.valueOf(item.getCuurentItemId()));
                bundle.putBoolean("IS_STREAMABLE_VIDEO", isStreamablePlaylistVideo);
                bundle.putString("CLIP_PHOTO_URI", item.getImagePath());

                VideoPlayerFragment fragment = new VideoPlayerFragment();
                fragment.setArguments(bundle);
                host.addFragment(fragment);
                break;
        }
    }



    @Override
    public void onRightClick(String pattern) {
        // From "readysearch" the panel first animates from results back to the open state, and
        // clearSearchState then moves to "presearch". In any other state the box is cleared at
        // once and the state stays as it is.
        if (searchState.equals("readysearch")) {
            motionLayout.jumpToState(R.id.afterEnd);
            motionLayout.setTransition(R.id.afterEndToStart);
            motionLayout.transitionToEnd(() -> clearSearchState());
            return;
        }

        searchQuery = "";
        searchComponent.clearSearch();
        activity.hideKeyboard();
        // Only section 0 is emptied. Results on the other tabs stay until their next request.
        resultsAdapter.clearSection(0);
        resultsAdapter.refreshAll();
        refreshSearchHistory();
        searchComponent.refresh();
    }

    /**
     * The same clearing as the direct path of onRightClick, plus the switch to "presearch".
     */
    private void clearSearchState() {
        searchState = "presearch";
        searchQuery = "";
        searchComponent.clearSearch();
        activity.hideKeyboard();
        resultsAdapter.clearSection(0);
        resultsAdapter.refreshAll();
        refreshSearchHistory();
        searchComponent.refresh();
    }


    @Override
    public void onFocusChanged(String oldPattern, Boolean pattern) {
        SearchListener2.super.onFocusChanged(oldPattern, pattern);
    }

    @Override
    public void dispatchTextSearch(String oldPattern, String pattern) {
        try {
            // The query is stored first because both paths below read searchQuery, not pattern.
            searchQuery = pattern;
            searchComponent.hideLastSearchView();

            // If not in search state, trigger transition then search
            if (searchState.equals("notsearch") || searchState.equals("presearch")) {
                runAfterTransition(() -> refreshCurrentTabSearch());
                return;
            }

            // Currently in search state, just refresh
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, false);

            if (viewPager.getCurrentItem() == 0) {
                resultsAdapter.setLoaderVisible(0, true);
                resultsAdapter.clearSection(0);
                searchAll(searchQuery);
            } else if (viewPager.getCurrentItem() == 3) {
                resultsAdapter.setLoaderVisible(3, true);
                resultsAdapter.clearSection(3);
                searchAlbums(searchQuery, Config.limit, Config.counter, false);
            } else if (viewPager.getCurrentItem() == 2) {
                resultsAdapter.setLoaderVisible(2, true);
                resultsAdapter.clearSection(2);
                searchPerformers(searchQuery, Config.limit, Config.counter, false);
            } else if (viewPager.getCurrentItem() == 1) {
                resultsAdapter.setLoaderVisible(1, true);
                resultsAdapter.clearSection(1);
                searchSongs(searchQuery, Config.limit, Config.counter, false);
            } else if (viewPager.getCurrentItem() == 4) {
                resultsAdapter.setLoaderVisible(4, true);
                resultsAdapter.clearSection(4);
                searchPlayLists(searchQuery, Config.limit, Config.counter, false);
            } else if (viewPager.getCurrentItem() == 5) {
                resultsAdapter.setLoaderVisible(5, true);
                resultsAdapter.clearSection(5);
                searchSongsTab(searchQuery, Config.limit, Config.counter, false);
            } else {
                resultsAdapter.setLoaderVisible(0, true);
                resultsAdapter.clearSection(0);
                searchAll(searchQuery);
            }
        } catch (Exception e) {
            System.out.println("SEARCH ERROR" + e.getMessage());
        }
    }

    @Override
    public void onLastSearchRemoved(int position) {
        // The list position is passed to deleteById as the id to delete, and the whole list is
        // then reloaded from the database.
        searchHistoryDb.deleteById(position);
        List<SearchKeywordItem> items = searchHistoryDb.getHistory();
        searchComponent.setLastSearches(items);
    }

    @Override
    public void onClearLastSearches() {
        // Only the database is cleared; the list the component shows is not reloaded here.
        searchHistoryDb.clearAll();
    }

    /**
     * Fills section 0 from the combined search response without storing it in searchResult. The
     * album, song and performer ids of the result are sent with searchQuery to
     * sendSearchResultEvent. Failure hides the loader and shows the no-data view.
     */
    public void searchAll(String pattern) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(0, false);
                resultsAdapter.setNoDataVisible(0, true);
            }
            @Override
            public void success(JsonObject response) {
                Search search = new Search(response);

                resultsAdapter.setLoaderVisible(0, false);
                resultsAdapter.setQuery(pattern);
                resultsAdapter.setSearch(0,search);

                ArrayList<String> albumIds = new ArrayList<>();

                for (int i = 0; i< search.getAlbumList().size(); i++) {
                   albumIds.add(search.getAlbumList().get(i).getId());
                }

                ArrayList<String> songIds = new ArrayList<>();

                for (int i = 0; i< search.getSongList().size(); i++) {
                    songIds.add(search.getSongList().get(i).getId());
                }

                ArrayList<String> performerIds = new ArrayList<>();

                for (int i = 0; i< search.getPerformerList().size(); i++) {
                    performerIds.add(search.getPerformerList().get(i).getId());
                }


                ObsalioEventManager.sendSearchResultEvent(searchQuery, albumIds, songIds, performerIds);
            }
        });

        JsonObject jsonObject = RequestBodies.searchCdataRequest(pattern, Config.version, Config.counter,false);
        // Pending requests to the search endpoint are cancelled first, so quick typing leaves only
        // the latest query's response to arrive.
        apiRequest.cancelRequests(ApiEndpoints.search);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.search);
    }

    /**
     * With isScroll false the response replaces searchResult and fills section 2, or shows no data
     * when there are no performers. With isScroll true the page is appended to searchResult's
     * performer list and section 2 is updated. The event then lists every performer id accumulated
     * so far, and any exception shows the no-data view.
     */
    public void searchPerformers(String pattern, int limit, int counter, Boolean isScroll) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(2, false);
                resultsAdapter.setNoDataVisible(2, true);

            }
            @Override
            public void success(JsonObject response) {
                try {
                    if (isScroll) {
                        resultsAdapter.setLoadingMore(false);
                        List<Performer> addItems = new Search(response).getPerformerList();

                        if (addItems != null) {
                            searchResult.getPerformerList().addAll(addItems);
                            resultsAdapter.updateSection(2, searchResult, false);
                        }
                    } else {
                        searchResult = new Search(response);
                        resultsAdapter.setLoaderVisible(2, false);
                        resultsAdapter.setQuery(pattern);
                        if (searchResult != null && searchResult.getPerformerList().size() > 0) {
                            resultsAdapter.setSearch(2, searchResult);
                        } else {
                            resultsAdapter.setNoDataVisible(2, true);
                        }
                    }

                    ArrayList<String> playListIds = new ArrayList<>();

                    ArrayList<String> songIds = new ArrayList<>();

                    ArrayList<String> performerIds = new ArrayList<>();

                    for (int i = 0; i < searchResult.getPerformerList().size(); i++) {
                        performerIds.add(searchResult.getPerformerList().get(i).getId());
                    }
                    ObsalioEventManager.sendSearchResultEvent(searchQuery, playListIds, songIds, performerIds);

                } catch (Exception e) {
                    System.out.println("HATA : " + e.getMessage());
                    resultsAdapter.setLoaderVisible(2, false);
                    resultsAdapter.setNoDataVisible(2, true);
                }

            }
        });

        JsonObject jsonObject = RequestBodies.keywordPagedRequest(pattern, limit, counter);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.performersSearch);
    }

    /**
     * counter comes from the adapter through onLoadMore; the limit is always Config.limit.
     */
    public final void searchPerformersPaged(int counter) {
        searchPerformers(searchQuery, Config.limit, counter,true);
    }

    /**
     * Works like searchPerformers but for section 4 and the playlist list. The event it sends
     * always carries three empty id lists.
     */
    public void searchPlayLists(String pattern, int limit, int counter, Boolean isScroll) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(4, false);
                resultsAdapter.setNoDataVisible(4, true);
            }
            @Override
            public void success(JsonObject response) {
                try {
                    if (isScroll) {
                        resultsAdapter.setLoadingMore(false);

                        List<PlayList> addItems = new Search(response).getPlayListsList();

                        if (addItems != null) {
                            searchResult.getPlayListsList().addAll(addItems);
                            resultsAdapter.updateSection(4, searchResult, false);
                        }
                    } else {
                        searchResult = new Search(response);
                        resultsAdapter.setLoaderVisible(4, false);
                        resultsAdapter.setQuery(pattern);
                        if (searchResult != null && searchResult.getPlayListsList().size() > 0) {
                            resultsAdapter.setSearch(4, searchResult);
                        } else {
                            resultsAdapter.setNoDataVisible(4, true);
                        }
                    }


                    ArrayList<String> playListIds = new ArrayList<>();

                    ArrayList<String> songIds = new ArrayList<>();

                    ArrayList<String> performerIds = new ArrayList<>();

                    ObsalioEventManager.sendSearchResultEvent(searchQuery, playListIds, songIds, performerIds);

                } catch (Exception e) {
                    resultsAdapter.setLoaderVisible(4, false);
                    resultsAdapter.setNoDataVisible(4, true);
                }
            }
        });

        JsonObject jsonObject = RequestBodies.keywordListRequest(pattern, limit, counter);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.playlistsSearch);
    }

    public final void searchPlayListsPaged(int counter) {
        searchPlayLists(searchQuery, Config.limit, counter, true);
    }

    /**
     * Works like searchPerformers for section 1 and the song list. On a paged response the event
     * carries the ids of every song accumulated in searchResult, not only the new page.
     */
    public void searchSongs(String pattern, int limit, int counter, Boolean isScroll) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(1, false);
                resultsAdapter.setNoDataVisible(1, true);
            }
            @Override
            public void success(JsonObject response) {
                try {
                    if (isScroll) {
                        resultsAdapter.setLoadingMore(false);

                        List<Song> addItems = new Search(response).getSongList();

                        if (addItems != null) {
                            searchResult.getSongList().addAll(new Search(response).getSongList());
                            resultsAdapter.updateSection(1, searchResult, false);
                        }
                    } else {
                        resultsAdapter.setLoaderVisible(1, false);
                        resultsAdapter.setQuery(pattern);
                        searchResult = new Search(response);
                        if (searchResult != null && searchResult.getSongList().size() > 0) {
                            resultsAdapter.setSearch(1, searchResult);
                        } else {
                            resultsAdapter.setNoDataVisible(1, true);
                        }
                    }

                    ArrayList<String> playListIds = new ArrayList<>();

                    ArrayList<String> songIds = new ArrayList<>();

                    for (int i = 0; i< searchResult.getSongList().size(); i++) {
                        songIds.add(searchResult.getSongList().get(i).getId());
                    }

                    ArrayList<String> performerIds = new ArrayList<>();

                    ObsalioEventManager.sendSearchResultEvent(searchQuery, playListIds, songIds, performerIds);

                } catch (Exception e) {
                    resultsAdapter.setLoaderVisible(1, false);
                    resultsAdapter.setNoDataVisible(1, true);
                }


            }
        });

        JsonObject jsonObject = RequestBodies.keywordPagedRequest(pattern, limit, counter);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.songsSearch);
    }

    /**
     * Works like searchPerformers for section 3 and the album list. The request passes "0" as its
     * second argument, and the event sends the album ids in the first list position.
     */
    public void searchAlbums(String pattern, int limit, int counter, Boolean isScroll) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(3, false);
                resultsAdapter.setNoDataVisible(3, true);
            }
            @Override
            public void success(JsonObject response) {
                try {
                    if (isScroll) {
                        resultsAdapter.setLoadingMore(false);

                        List<Album> addItems = new Search(response).getAlbumList();

                        if (addItems != null) {
                            searchResult.getAlbumList().addAll(addItems);
                            resultsAdapter.updateSection(3, searchResult, false);
                        }
                    } else {
                        searchResult = new Search(response);
                        resultsAdapter.setLoaderVisible(3, false);
                        resultsAdapter.setQuery(pattern);
                        if (searchResult != null && searchResult.getAlbumList().size() > 0) {
                            resultsAdapter.setSearch(3, searchResult);
                        } else {
                            resultsAdapter.setNoDataVisible(3, true);
                        }
                    }

                    ArrayList<String> songIds = new ArrayList<>();

                    ArrayList<String> albumIds = new ArrayList<>();
                    for (int i = 0; i< searchResult.getAlbumList().size(); i++) {
                        albumIds.add(searchResult.getAlbumList().get(i).getId());
                    }

                    ObsalioEventManager.sendSearchResultEvent(searchQuery, albumIds, songIds, new ArrayList<>());


                } catch (Exception e) {
                    resultsAdapter.setLoaderVisible(3, false);
                    resultsAdapter.setNoDataVisible(3, true);
                }
            }
        });

        JsonObject jsonObject = RequestBodies.genreSearchRequest(pattern, "0", limit, counter);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject,ApiEndpoints.albumsSearch);
    }

    public final void searchAlbumsPaged(int counter) {
        searchAlbums(searchQuery, Config.limit, counter,true);
    }

    public final void searchSongsPaged(int counter) {
        searchSongs(searchQuery, Config.limit, counter,true);
    }

    /**
     * Fills section 5 from the songs endpoint. It sends no result event and has no try/catch, so
     * an exception thrown while parsing or appending leaves the loader state as it was.
     */
    public void searchSongsTab(String pattern, int limit, int counter, Boolean isScroll) {
        ApiRequest apiRequest = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject response,int errorCode) {
                System.out.println("search fail " + response + "  errorCode " + errorCode);
                resultsAdapter.setLoaderVisible(5, false);
                resultsAdapter.setNoDataVisible(5, true);
            }
            @Override
            public void success(JsonObject response) {
                if (isScroll) {
                    resultsAdapter.setLoadingMore(false);
                    List<Song> addItems = new Search(response).getSongList();

                    if (addItems != null) {
                        searchResult.getSongList().addAll(addItems);
                        resultsAdapter.updateSection(5, searchResult, false);
                    }
                } else {
                    searchResult = new Search(response);
                    resultsAdapter.setLoaderVisible(5, false);
                        resultsAdapter.setQuery(pattern);
                    if (searchResult != null && searchResult.getSongList().size() > 0) {
                        resultsAdapter.setSearch(5, searchResult);
                    } else {
                        resultsAdapter.setNoDataVisible(5, true);
                    }
                }
            }
        });

        JsonObject jsonObject = RequestBodies.keywordResultRequest(pattern, limit, counter);
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.songs);
    }

    public final void searchSongsTabPaged(int counter) {
        searchSongsTab(searchQuery, Config.limit, counter,true);
    }

    @Override
    public void onLoadMore(int tabId, int p) {
        switch (tabId) {
            case 1:
                searchSongsPaged(p);
                break;
            case 2:
                searchPerformersPaged(p);
                break;
            case 3:
                searchAlbumsPaged(p);
                break;

            case 4:
                searchPlayListsPaged(p);
                break;

            case 5:
                searchSongsTabPaged(p);
                break;

        }
    }

    @Override
    public void onSearchVisibilityChanged(boolean isVisible) {}

    @Override
    public void setActiveState(String pattern, Boolean isClicked) {
        // Reloads history only when the box was clicked while no query is set, so open results are
        // left alone.
        if (isClicked && searchQuery.isEmpty()) {
            refreshSearchHistory();
        }
    }

    /**
     * Does nothing while motionLayout is unbound, as before onViewCreated or on the offline
     * layout. Otherwise a null state counts as "presearch". Only "presearch"
     * and "readysearch" start the closing transition; its task restores the closed look set up in
     * onViewCreated.
     */
    public void hideSearchPanel(){
        if (motionLayout == null) {
            return;
        }
        if (searchState == null) {
            searchState = "presearch";
        }

        if (searchState.equals("presearch") || searchState.equals("readysearch")) {
            motionLayout.jumpToState(R.id.beforeEnd);
            motionLayout.setTransition(R.id.beforeEndToStart);
            motionLayout.transitionToEnd(new Runnable() {
                @Override
                public void run() {
                    searchState = "notsearch";
                    searchQuery = "";
                    searchComponent.clearSearch();
                    activity.hideKeyboard();
                    searchComponent.hideLastSearchView();
                    searchComponent.setSearchDrawables(0, 0, searchIconRes, 0);
                    searchComponent.setSideButtonsVisible(false, false);
                    searchComponent.disableTextSelectionMenu();
                }
            });
        }
    }

    // back pressed at the root of the search tab
    public void reset() {
        // The flag is set before the transition starts, so it is true even if the panel was
        // already closed and nothing animates.
        isReset = true;
        hideSearchPanel();
    }

    @Override
    public void onNetworkStateChanged(boolean isOnline) {
    }

    public void clearSearchInput() {
        searchComponent.clearSearch();
    }

    @Override
    public void onTouchEvent(String pattern, View v, MotionEvent event) {
        // Only a touch in the closed state opens the panel. The transition plays only when
        // getProgress() reports 0 after the jump, and its end task moves to "presearch" and shows
        // the side buttons. History is reloaded only while no query is set, so a kept query does
        // not overwrite the list.
        if (searchState.equals("notsearch")) {
            motionLayout.jumpToState(R.id.beforeStart);
            motionLayout.setTransition(R.id.beforeStartToEnd);
            if (motionLayout.getProgress() == 0.0f) {
                motionLayout.transitionToEnd(new Runnable() {
                                     @Override
                                     public void run() {
                                         searchState = "presearch";
                                         isReset = false;

                                         searchComponent.setSearchDrawables(0, 0, 0, 0);
                                         searchComponent.setSideButtonsVisible(true, true);

                                         // Only update search history if no query is entered
                                         if (searchQuery.isEmpty()) {
                                             refreshSearchHistory();
                                             searchComponent.refresh();
                                         }
                                     }
                                 }

                );
            }
        }
    }


    @Override
    public void onQueryTooShort(String oldState, String newState) {
        // Only showing results react. The panel animates back to the open state, then
        // resetToPresearch clears section 0 and reloads history.
        if (searchState.equals("readysearch")) {
                motionLayout.jumpToState(R.id.afterEnd);
                motionLayout.setTransition(R.id.afterEndToStart);
                motionLayout.transitionToEnd(() -> resetToPresearch());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(data!=null){
                boolean isSearchClosed = data.getBooleanExtra("isClosed", false);
                if(isSearchClosed){
                    // isClosed is read only with RESULT_OK and non-null data, and muudDialog must
                    // already exist, since only showMuudSheetAsync creates it.
                    muudDialog.dismiss();
                }
            }
        }
    }
}
