/*
 * Runs the search tab. If offline mode is on or there is no network, it inflates an offline
 * layout, and onViewCreated returns before any search view is wired. Otherwise it fills a
 * popular-keyword list and quick-access tiles from SearchKeywordList, and lists stored keywords
 * from SearchDataHelper. It also listens to SearchResultView for typed text. Text of two or more
 * characters becomes searchKeyword, and a delayed runnable sends a SOAP search. The response
 * listener acts only if its keyword still equals searchKeyword; it then rebuilds searchCategories
 * and the adapter, and saves the keyword when there are results. A local broadcast, registered in
 * onResume and removed in onPause, scrolls the page back to the top.
 */
package com.melveren.muzik.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.LayoutQuickSearchType1Binding;
import com.melveren.muzik.databinding.LayoutQuickSearchType2Binding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.ReloadTabMainFragment;
import com.melveren.muzik.models.Info;
import com.melveren.muzik.models.Search;
import com.melveren.muzik.models.SearchKeywordList;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.LatestAlbumsFragment;
import com.melveren.muzik.songs.MostStreamedSongsFragment;
import com.melveren.muzik.utils.GlideApp;
import app.util.DeviceUtils;
import com.melveren.muzik.videos.NewestVideosFragment;
import com.melveren.muzik.view.LinearLayoutThatDetectsSoftKeyboard;
import session.AutoMeasureLayoutManager;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchFragment extends ReloadTabMainFragment implements LinearLayoutThatDetectsSoftKeyboard.SoftKeyboardListener {

    /**
     * Type codes compared with Info.getType(). Of these four, only NEW_ALBUMS and NEW_VIDEOS are
     * checked in this class, when a half-width quick-access tile is tapped.
     */
    public static final int MOST_STREAMED_LOCAL_SONGS = 10;
    public static final int MOST_STREAMED_FOREIGN_SONGS = 11;
    public static final int NEW_ALBUMS = 12;
    public static final int NEW_VIDEOS = 13;

    public View populerSearchView;
    public RecyclerView populerSearchRecycler;
    public RecyclerView localSearchRecycler;
    public LinearLayout localSearchLayout;
    public LocalSearchAdapter localSearchAdapter;
    public LinearLayout quickAccessLayout;
    public SearchDataHelper searchDataHelper;
    public TextView deleteAllButton;
    public LinearLayoutThatDetectsSoftKeyboard keyboardLayout;

    public Search searchResult;
    /**
     * Ordered category ids for the result list. The same list object is passed to every
     * SearchAdapter that setSearchAdapter builds, and it is cleared and refilled in place rather
     * than replaced.
     */
    public List<Integer> searchCategories;
    public SearchAdapter searchAdapter;
    public RecyclerView searchRecycler;
    public SearchResultView searchResultView;
    public ProgressBar loadingProgressBar;
    /**
     * The keyword of the current search, or null after clearSearchResult. searchInAll uses it to
     * skip a repeat search, and SearchInSongsListener uses it to drop responses for older
     * keywords.
     */
    public String searchKeyword;
    public NestedScrollView scrollView;


    public SearchFragment() {
        searchCategories = new ArrayList<>();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root;
        // Same condition as the early return in onViewCreated, so the offline layout never gets
        // the search views wired to it.
        if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
            root = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);
        } else {
            root = inflater.inflate(R.layout.search, container, false);
        }


        return root;
    }

    public View.OnClickListener deleteAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_delete_all) {
                deleteAllKeywords();
            }
        }
    };

    /**
     * After the rows are deleted, the history adapter is rebuilt from an empty query.
     * setLocalSearchLayout then finds no keywords and falls back to the popular view.
     */
    private void deleteAllKeywords() {
        searchDataHelper.deleteAllKeyword();
        setLocalSearch();
        setLocalSearchLayout();
    }


    /**
     * Full-width tile: screen width minus 20dp, with height half the width. For example, 1080 px
     * at density 3 gives 1080 - 60 = 1020 px wide and 510 px high.
     */
    private LinearLayout.LayoutParams getSearchQuickLayoutParams1() {
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int width = DeviceUtils.getScreenWidth(baseActivity);
        float scale = baseActivity.getResources().getDisplayMetrics().density;
        int dpWith = ((int) (width - (20 * scale)));
        int dpHeight = dpWith / 2;


        layoutParams1.width = dpWith;
        layoutParams1.height = dpHeight;
        return layoutParams1;
    }

    /**
     * Half-width tile: half of (screen width minus 20dp) wide, and that plus 30dp high. For
     * example, 1080 px at density 3 gives (1080 - 60) / 2 = 510 px wide and 510 + 90 = 600 px
     * high.
     */
    private LinearLayout.LayoutParams getSearchQuickLayoutParams2() {
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int width = DeviceUtils.getScreenWidth(baseActivity);
        float scale = baseActivity.getResources().getDisplayMetrics().density;
        int dpWithY = ((int) ((width - (20 * scale)) / 2));
        int dpWithLast = ((int) (dpWithY + (30 * scale)));


        layoutParams1.width = dpWithY;
        layoutParams1.height = dpWithLast;
        return layoutParams1;
    }

    private void addSearchQuickAcces2Item(LinearLayout layout, Info info) {

        LayoutQuickSearchType2Binding layoutQuickSearchType2Binding=LayoutQuickSearchType2Binding.inflate(LayoutInflater.from(baseActivity), null, false);
        View rowView = layoutQuickSearchType2Binding.getRoot();


        TextView textView = layoutQuickSearchType2Binding.tvQuick;
        ImageView imageView = layoutQuickSearchType2Binding.ivQuick;

        textView.setText(info.getTitle());

        GlideApp.with(baseActivity)
                .load(info.getImage()).into(imageView);

        rowView.setLayoutParams(getSearchQuickLayoutParams2());

        layout.addView(rowView);

        // Only NEW_VIDEOS and NEW_ALBUMS open a screen. Any other type leaves fragment null, so
        // the tap does nothing.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = info.getType();
                Fragment fragment = null;

                if (type == NEW_VIDEOS) {
                    fragment = new NewestVideosFragment();
                } else if (type == NEW_ALBUMS) {
                    fragment = new LatestAlbumsFragment();
                }


                if (fragment != null) {
                    fragmentNavigation.pushFragment(fragment);
                }
            }
        });
    }

    /**
     * The row is the full screen width and width / 2 + 20dp high, which equals the half-tile
     * height of (width - 20dp) / 2 + 30dp. At 1080 px and density 3 both come to 600 px, so the
     * two tiles (2 × 510 px) fit side by side.
     */
    private void addSearchQuickAccess2() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int width = DeviceUtils.getScreenWidth(baseActivity);
        float scale = baseActivity.getResources().getDisplayMetrics().density;
        int dpHeight = width / 2;
        int dpHeight2 = ((int) (dpHeight + (20 * scale)));
        int dpWidth2 = width;

        linearParams.width = dpWidth2;
        linearParams.height = dpHeight2;


        LinearLayout linearLayout = new LinearLayout(baseActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(linearParams);


        List<Info> infos = SearchKeywordList.infoList;


        // Uses entries 1 and 2 of infoList. Together with entries 0 and 3 in setPopulerSearch,
        // this expects the list to hold at least four entries.
        addSearchQuickAcces2Item(linearLayout, infos.get(1));
        addSearchQuickAcces2Item(linearLayout, infos.get(2));


        quickAccessLayout.addView(linearLayout);

    }

    private void addSearchQuickAccess1(Info info) {
        LayoutQuickSearchType1Binding layoutQuickSearchType1Binding=LayoutQuickSearchType1Binding.inflate(LayoutInflater.from(baseActivity), null, false);

        View rowView = layoutQuickSearchType1Binding.getRoot();

        TextView textView = layoutQuickSearchType1Binding.tvQuick;
        ImageView imageView = layoutQuickSearchType1Binding.ivQuick;

        textView.setText(info.getTitle());

        GlideApp.with(baseActivity)
                .load(info.getImage()).into(imageView);

        rowView.setLayoutParams(getSearchQuickLayoutParams1());

        quickAccessLayout.addView(rowView);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every full-width tile opens MostStreamedSongsFragment. The tile's type and title
                // are passed as the "categorytype" and "categoryname" arguments.
                Fragment fragment = new MostStreamedSongsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("categorytype", info.getType());
                bundle.putString("categoryname", info.getTitle());
                fragment.setArguments(bundle);

                fragmentNavigation.pushFragment(fragment);
            }
        });


    }


    /**
     * Builds the popular-keyword list, then the quick-access tiles from top to bottom: entry 0
     * full width, a row with entries 1 and 2, then entry 3 full width.
     */
    private void setPopulerSearch() {

        List<String> items = SearchKeywordList.keywordList;

        PopulerSearchAdapter populerSearchAdapter = new PopulerSearchAdapter(baseActivity, this, items);
        populerSearchRecycler.setAdapter(populerSearchAdapter);
        populerSearchRecycler.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Turns off nested scrolling on the list, so it moves with the surrounding scroll view
        // instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(populerSearchRecycler, false);

        List<Info> infos = SearchKeywordList.infoList;

        // The keyword list above is still shown when there are no tile entries. Only the tiles are
        // skipped.
        if (infos == null || infos.size() == 0) {
            return;
        }

        Info info1 = infos.get(0);
        addSearchQuickAccess1(info1);
        addSearchQuickAccess2();

        Info info2 = infos.get(3);
        addSearchQuickAccess1(info2);

    }

    private void setPopulerSearchLayout() {
        populerSearchView.setVisibility(View.VISIBLE);
        localSearchLayout.setVisibility(View.GONE);


    }

    /**
     * Builds a new adapter on each call from the rows currently stored. It is called again after a
     * delete and after each search that has results.
     */
    private void setLocalSearch() {
        List itemList = searchDataHelper.getAllSearchKeywordItem();
        localSearchAdapter = new LocalSearchAdapter(baseActivity, this, itemList);
        localSearchRecycler.setAdapter(localSearchAdapter);
        localSearchRecycler.setLayoutManager(new LinearLayoutManager(baseActivity));
    }

    /**
     * Shows the history panel, but switches back to the popular panel when no keyword is stored.
     */
    private void setLocalSearchLayout() {
        populerSearchView.setVisibility(View.GONE);
        localSearchLayout.setVisibility(View.VISIBLE);
        List AllSearchKeywordItem = searchDataHelper.getAllSearchKeywordItem();
        if (AllSearchKeywordItem == null || AllSearchKeywordItem.size() == 0) {
            setPopulerSearchLayout();
        }
    }


    /**
     * A new adapter is built on every call and handed to Player. onResume hands the latest one to
     * Player again.
     */
    private void setSearchAdapter() {
        searchAdapter = new SearchAdapter(baseActivity, this, this.searchCategories, searchKeyword);
        Player.getPlayer(baseActivity).setSongListAdapter(searchAdapter);
        searchRecycler.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new AutoMeasureLayoutManager(baseActivity);
        searchRecycler.setLayoutManager(linearLayoutManager);
    }

    private void setSearchView() {
        // A searchResult kept from earlier is rendered again before the listener is attached.
        if (searchResult != null)
            updateSearchAdapter();


        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String text) {
                // Live typing is ignored without a network. The submit action below does not check
                // the network and only skips empty keywords.
                if (!DeviceUtils.isNetworkAvailable(baseActivity)) {
                    return;
                }

                searchInAll(text);

            }

            @Override
            public void searchActionResult(String keyword) {
                if (keyword != null && keyword.length() > 0) {
                    searchInAll(keyword);
                }
            }
        });
    }

    /**
     * Picks the panel by text length. Empty text shows the popular list, one character shows the
     * history list, and both of these clear any result. Two or more characters hide both panels.
     * For example, typing "a", then "ab", then "abc" within 500 ms clears once, then schedules a
     * search twice; the second schedule cancels the first, so only "abc" is sent.
     */
    private void searchInAll(String text) {

        keyboardLayout.setVisibility(View.VISIBLE);
        searchResultView.setSearchResultVisibility(View.GONE);

        if (TextUtils.isEmpty(text)) {
            localSearchLayout.setVisibility(View.GONE);
            populerSearchView.setVisibility(View.VISIBLE);
            clearSearchResult();
        } else if (text.length() < 2) {

            localSearchLayout.setVisibility(View.VISIBLE);
            populerSearchView.setVisibility(View.GONE);
            clearSearchResult();

        } else {
            localSearchLayout.setVisibility(View.GONE);
            populerSearchView.setVisibility(View.GONE);

            // The same keyword as the current one sends no new request, so the spinner and results
            // already shown stay as they are.
            if (searchKeyword != null && text.equals(searchKeyword)) {
                return;
            }

            this.searchKeyword = text;
            loadingProgressBar.setVisibility(View.VISIBLE);
            // debounce: only search after typing pauses for 500 ms
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    }


    /**
     * Reads the field when it runs, not when it was posted, so it always searches the most recent
     * keyword.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchAll(searchKeyword);

        }
    };

    /**
     * Setting searchKeyword to null makes any response still in flight fail the keyword check in
     * SearchInSongsListener, so it is dropped. It also lets the same text start a new search.
     * searchAdapter must already exist, which onViewCreated ensures.
     */
    private void clearSearchResult() {
        searchCategories.clear();
        searchAdapter.notifyDataSetChanged();
        searchResult = null;
        handler.removeCallbacks(searchRunnable);
        loadingProgressBar.setVisibility(View.GONE);
        searchKeyword = null;

    }

    private void updateSearchAdapter() {
        // Guards against network callbacks that arrive after the fragment has been detached.
        if (!isAdded())
            return;

        searchCategories.clear();


        // category ids: 1 songs, 3 performers, 2 albums, 6 videos
        if (searchResult != null) {
            if (searchResult.getSongList() != null && searchResult.getSongList().size() > 0) {
                searchCategories.add(1);
            }
            if (searchResult.getPerformerList() != null && searchResult.getPerformerList().size() > 0) {
                searchCategories.add(3);
            }
            if (searchResult.getAlbumList() != null && searchResult.getAlbumList().size() > 0) {
                searchCategories.add(2);
            }
            if (searchResult.getVideoList() != null && searchResult.getVideoList().size() > 0) {
                searchCategories.add(6);
            }
        }

        // The adapter is rebuilt after the categories are filled, so it starts with the new list
        // contents.
        setSearchAdapter();

        // With no category, the no-result view shows the keyword and nothing is saved. With
        // results, the keyword is stored and the history list is rebuilt to include it.
        if (searchCategories.size() == 0) {
            keyboardLayout.setVisibility(View.GONE);
            searchResultView.setSearchResult(searchKeyword);
            searchRecycler.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
        } else {
            keyboardLayout.setVisibility(View.VISIBLE);
            searchResultView.setSearchResultVisibility(View.GONE);
            searchRecycler.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.GONE);
            SearchDataHelper.getDataHelper(baseActivity).insertKeyword(searchKeyword);
            setLocalSearch();
        }
    }

    /**
     * Registered for the "com.tt.tabselected" action only while the fragment is resumed.
     */
    public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            movePageToUp();
        }
    };

    private void movePageToUp() {
        if (scrollView != null)
            scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so a paused fragment does not react to the
        // broadcast.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(tabReselectedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // searchAdapter is null until onViewCreated has run in online mode. The check keeps the
        // offline layout from handing null to Player.
        if (searchAdapter != null)
            Player.getPlayer(baseActivity).setSongListAdapter(searchAdapter);

        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(tabReselectedReceiver,
                new IntentFilter("com.tt.tabselected"));

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // In offline mode every view field stays null. That is why movePageToUp and the
        // saved-state methods check scrollView before using it.
        if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
            return;
        }

        SearchKeywordList.getSearchKeywordList(baseActivity);
        searchDataHelper = SearchDataHelper.getDataHelper(baseActivity);
        populerSearchRecycler = view.findViewById(R.id.rv_populer_search);
        localSearchRecycler = view.findViewById(R.id.rv_local_search);
        populerSearchView = view.findViewById(R.id.view_populer_search);
        localSearchLayout = view.findViewById(R.id.layout_local_search);
        deleteAllButton = view.findViewById(R.id.tv_delete_all);
        keyboardLayout = view.findViewById(R.id.layout_keyboard);
        loadingProgressBar = view.findViewById(R.id.pb_search_loading);
        searchRecycler = view.findViewById(R.id.rv_search);
        searchResultView = view.findViewById(R.id.srv_all);
        quickAccessLayout = view.findViewById(R.id.layout_quick_access);
        scrollView = view.findViewById(R.id.sv);
        searchRecycler.setVisibility(View.GONE);
        deleteAllButton.setOnClickListener(deleteAllClickListener);

        // The adapter must exist before setSearchView, because updateSearchAdapter and
        // clearSearchResult both use searchAdapter.
        setSearchAdapter();

        keyboardLayout.setListener(this);

        setPopulerSearch();
        setLocalSearch();
        setPopulerSearchLayout();
        setSearchView();

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Arama");

    }

    private void openKeyboard() {
        final EditText editText = searchResultView.searchEText;


        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the x and y scroll offsets as a two-element array, which onViewStateRestored
        // reads back.
        if (scrollView != null) {
            outState.putIntArray("ARTICLE_SCROLL_POSITION",
                    new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }

        final int[] scrollPosition = savedInstanceState.getIntArray("ARTICLE_SCROLL_POSITION");
        if (scrollPosition != null)
            if (scrollView != null) {
                // Posted, so the scroll runs after the pending layout, when the content has its
                // size and the offset is not cut short.
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.scrollTo(scrollPosition[0], scrollPosition[1]);
                    }
                });
            }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isShowing) {

    }


    /**
     * Each request gets its own listener that holds the keyword it was sent for. A response is
     * applied only if that keyword is still current.
     */
    public class SearchInSongsListener implements SoapResponseListener {

        public String searchKeyword;

        public SearchInSongsListener(String searchKeyword) {
            this.searchKeyword = searchKeyword;
        }

        @Override
        public void success(SoapObject result) {
            // ignore responses for keywords that are no longer current
            if (searchKeyword.equals(SearchFragment.this.searchKeyword)) {
                keyboardLayout.setVisibility(View.GONE);
                // The SOAP result is converted to JSON and parsed into Search. The keyboard layout
                // is hidden before updateSearchAdapter decides what to show.
                searchResult = new Search(SoapJson.toJson(result));
                updateSearchAdapter();
            }
        }

        @Override
        public void fail(SoapObject result, int faultCode) {
            // searchResult is cleared, so the no-result view is shown for the keyword.
            if (searchKeyword.equals(SearchFragment.this.searchKeyword)) {
                searchResult = null;
                updateSearchAdapter();
            }
        }
    }

    /**
     * The request is built from the field searchKeyword while the listener gets text. The runnable
     * passes the field itself, so the two match. The response arrives in SearchInSongsListener.
     */
    private void searchAll(String text) {
        SearchInSongsListener searchInSongsListener = new SearchInSongsListener(text);
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, searchInSongsListener);
        SoapObject request = Soap.search(searchKeyword, 4, 0);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(request);
    }

}
