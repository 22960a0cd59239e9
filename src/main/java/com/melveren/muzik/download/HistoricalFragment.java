/*
 * Shows the logged-in profile's download history, fetched from a SOAP service in pages of 20, with
 * search done on the server. controlHistoricalSongList builds the adapter and requests the first
 * page only when the static historicalSongList is null or empty, so a list from an earlier visit
 * is reused. Scrolling to the end calls loadMoreSongs, which requests the next page at offset
 * historicalSongList.size() and appends to it; isLoadingMore keeps those requests one at a time.
 * Submitting a search replaces the adapter's contents with the results, and clearing the text
 * restores the cached list.
 */
package com.melveren.muzik.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentHistoricalBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.DownloadHistory;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.SearchInDownloadHistory;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import session.AutoMeasureLayoutManager;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HistoricalFragment extends TabMainFragment {

    public HistoricalSongListAdapter historicalAdapter;
    /**
     * Set by the scroll listener before a request. It is cleared on failure, and on success only
     * when the page had songs, so an empty page stops further loads.
     */
    public boolean isLoadingMore = false;
    /**
     * Static, so it survives across fragment instances and is reused on the next visit.
     */
    public static List<Song> historicalSongList;
    public ProgressBar loadMoreProgress;
    public RecyclerView historicalRecyclerView;
    public SearchResultView searchResultView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FragmentHistoricalBinding view = FragmentHistoricalBinding.inflate(inflater, container, false);
        setToolbar(view.viewToolbar, getString(R.string.historical));
        setHasOptionsMenu(true);
        loadMoreProgress = view.pbLoadingMore;
        historicalRecyclerView = view.rvHistorical;
        searchResultView = view.srvHistorical;
        // Must run before setSearchView, because the search callbacks use historicalAdapter.
        controlHistoricalSongList();
        setSearchView();
        return view.getRoot();
    }

    private void controlHistoricalSongList() {
        setHistoricalSongList();
        if (historicalSongList == null || historicalSongList.size() == 0) {
            getHistroicalSongList();
        }
    }

    /**
     * Kullanıcıyla ilişkilendirilmiş giriş yapan profil id'si parametre olarak gönderilip servis sonucunun başarılı olması durumunda profilin indirmiş olduğu şarkılar getirilir
     */
    private void getHistroicalSongList() {
        // When nobody is logged in, nothing is requested and the list stays empty.
        if (!Login.isLogin())
            return;
        String profileId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, firstPageListener);
        // The first page is 20 songs from offset 0.
        SoapObject object = Soap.getDownloadHistory(profileId, 20, 0, key);
        soapRequestAsync.execute(object);


    }

    public SoapResponseListener firstPageListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            DownloadHistory historical = new DownloadHistory(SoapJson.toJson(result));
            List<Song> songList = historical.getSongList();

            // A null or empty response leaves the list and the adapter untouched.
            if (songList != null && songList.size() > 0) {
                // Keeps this reference so that loadMoreSongs appends to the same list the adapter
                // displays.
                historicalSongList = songList;
                historicalAdapter.setSongList(historicalSongList);
            }
        }

        @Override
        public void fail(SoapObject result, int errorCode) {
            SoapResult.setResult(baseActivity, result, errorCode);
        }
    };

    /**
     * İndirme geçmişinin sonraki sayfasını yükleyen fonksiyon
     */
    private void loadMoreSongs() {
        if (!Login.isLogin())
            return;

        String profileId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, loadMoreListener);
        // The offset equals the number of songs already held, so with 20 loaded the request starts
        // at 20.
        SoapObject object = Soap.getDownloadHistory(profileId, 20, historicalSongList.size(), key);
        // Shows no blocking dialog; the inline progress bar shown below marks the load instead.
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(object);
        loadMoreProgress.setVisibility(View.VISIBLE);
    }

    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            DownloadHistory historical = new DownloadHistory(SoapJson.toJson(result));
            List<Song> songList = historical.getSongList();

            // Only a non-empty page is appended and re-enables loading.
            if (songList != null && songList.size() > 0) {
                for (Song song : songList) {
                    historicalSongList.add(song);
                }
                historicalAdapter.notifyDataSetChanged();
                isLoadingMore = false;
            }

            // The progress bar is hidden whether or not the page had songs.
            loadMoreProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject result, int errorCode) {
            isLoadingMore = false;
            loadMoreProgress.setVisibility(View.GONE);
        }
    };

    /**
     * @param searchText aranılan şarkının bilgilerini içerir
     */
    private void searchHist(final String searchText) {
        SoapResponseListener searchListener = new SoapResponseListener() {
            @Override
            public void success(SoapObject result) {
                SearchInDownloadHistory historical = new SearchInDownloadHistory(SoapJson.toJson(result));
                // Results replace only the adapter's list; historicalSongList is kept, so clearing
                // the search can restore it.
                historicalAdapter.setSongList(historical.getSongList());

                // A null or empty result shows the no-result message for the searched text.
                if (historical.getSongList() == null || historical.getSongList().size() == 0) {
                    searchResultView.setSearchResult(searchText);
                } else
                    searchResultView.setSearchResultVisibility(View.GONE);
            }

            @Override
            public void fail(SoapObject result, int errorCode) {
                SoapResult.setResult(baseActivity, result, errorCode);
            }
        };
        String profileId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, searchListener);
        SoapObject object = Soap.searchInDownloadHistory(searchText,
                profileId, key);
        soapRequestAsync.execute(object);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (historicalAdapter != null)
            Player.getPlayer(baseActivity).setSongListAdapter(historicalAdapter);
    }

    private void setHistoricalSongList() {

        // historicalSongList may still be null here; the adapter then reports zero rows until the
        // first page arrives.
        historicalAdapter = new HistoricalSongListAdapter(baseActivity, historicalSongList);
        Player.getPlayer(baseActivity).setSongListAdapter(historicalAdapter);
        historicalRecyclerView.setAdapter(historicalAdapter);
        final AutoMeasureLayoutManager layoutManager = new AutoMeasureLayoutManager(baseActivity);
        historicalRecyclerView.setLayoutManager(layoutManager);

        historicalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalCount = layoutManager.getItemCount();
                int visibleCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Uses the same end-of-list test as the downloads screen: remaining rows minus
                // visible rows at or below the first visible position.
                if (!isLoadingMore && (totalCount - visibleCount) <= firstVisibleItem) {
                    isLoadingMore = true;
                    loadMoreSongs();
                }
            }
        });

    }

    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String searchText) {
                // Only empty text is handled while typing; the server search runs on submit
                // through searchActionResult.
                if (TextUtils.isEmpty(searchText)) {
                    historicalAdapter.setSongList(historicalSongList);
                    searchResultView.setSearchResultVisibility(View.GONE);
                }

            }

            @Override
            public void searchActionResult(String searchText) {
                searchHist(searchText);
            }
        });
    }

}
