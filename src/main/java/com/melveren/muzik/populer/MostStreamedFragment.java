/*
 * Shows the most-streamed song list for one of three periods (last week, last month, all times)
 * and lets the user switch between them through SongOrderPopup. onCreateView builds the adapter
 * first and then asks setPopulerSongs for the remembered period. For each period, the cached
 * static list is shown if it is non-empty; otherwise getPopulerSongs sends a SOAP request. Its
 * callback fills the matching cache and pushes the list into the adapter. The period caches and
 * selectedOrder are static, so they are shared by every instance and survive fragment recreation.
 */
package com.melveren.muzik.populer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.MostStreamedBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.view.LinearLayoutManagerWithSmoothScroller;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MostStreamedFragment extends TabMainFragment implements SongOrderPopup.SongOrderPopupListener {

    /**
     * The three lists are per-period caches. A null or empty list counts as not loaded, so an
     * empty server result is requested again the next time that period is chosen.
     */
    public static List<Song> lastWeekMostStreamedSongList;
    public static List<Song> lastMonthMostStreamedSongList;
    public static List<Song> allTimesMostStreamedSongList;
    /**
     * This changes only on a cache hit or a successful fetch. A failed request therefore keeps the
     * previous period highlighted in the popup.
     */
    public static int selectedOrder = SongOrderPopup.LAST_WEEK_ORDER;
    /**
     * Passed as the first argument of Soap.getPopularSongs, together with a fixed limit of 100.
     */
    public static final int MOST_STREAMED_CAT_ID = 4;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SongListAdapter songListAdapter;
    public LinearLayoutManagerWithSmoothScroller layoutManager;

    public MostStreamedFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MostStreamedBinding mostStreamedBinding = MostStreamedBinding.inflate(inflater, container, false);
        setToolbar(mostStreamedBinding.viewToolbar, getString(R.string.most_streamed));

        setHasOptionsMenu(true);

        // set up ui components
        recyclerView = mostStreamedBinding.rvMoststreamedPopuler;
        // Both views must be assigned, and setSongListAdapter must run, before setPopulerSongs. A
        // cache hit immediately uses songListAdapter and layoutManager, and a fetch toggles
        // progressBar.
        progressBar = mostStreamedBinding.pbLoading;

        // initial songListAdapter
        setSongListAdapter();

        // set selected list
        setPopulerSongs(selectedOrder, false);

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "En Çok Dinlenenler");

        return mostStreamedBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In offline mode the base class menu is kept. Otherwise the menu is replaced by
        // menu_downloads, whose action_historical item opens the period popup.
        if (sharedPreference.isOfflineModeOn()) {
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            menu.clear();
            inflater.inflate(R.menu.menu_downloads, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (sharedPreference.isOfflineModeOn()) {
            return super.onOptionsItemSelected(item);
        }

        if (item.getItemId() == R.id.action_historical) {
            // The popup anchors to the view of the menu item, looked up by id in the activity's
            // window.
            View view = baseActivity.findViewById(R.id.action_historical);
            // The current period is passed in so the popup can highlight it. The user's choice
            // comes back through setOrder.
            SongOrderPopup popup = new SongOrderPopup(baseActivity, view, this, selectedOrder);
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The adapter is registered with the Player again here because the parent PopulerFragment
        // clears the Player's adapters in its own onResume.
        super.onResume();

        // set player listener
        Player.getPlayer(baseActivity).addSongListAdapter(songListAdapter);
    }

    @Override
    public void setOrder(int selectedOrder) {
        // A choice made in the popup passes showDialog as true. A fetch then shows the request's
        // own dialog instead of the inline progress bar, and failures are reported to the user.
        setPopulerSongs(selectedOrder, true);
    }

    /**
     * Dispatches to the per-period setter. For example, 2 goes to
     * setLastMonthMostStreamedSongList. Any value other than 1, 2 or 3 is ignored and leaves the
     * list unchanged.
     */
    private void setPopulerSongs(int orderType, boolean showDialog) {
        if (orderType == SongOrderPopup.LAST_WEEK_ORDER) {
            setLastWeekMostStreamedSongList(showDialog);
        } else if (orderType == SongOrderPopup.LAST_MONTH_ORDER) {
            setLastMonthMostStreamedSongList(showDialog);
        } else if (orderType == SongOrderPopup.ALL_TIMES_ORDER) {
            setAllTimesMostStreamedSongList(showDialog);
        }
    }

    public void getPopulerSongs(final int order, boolean showDialog) {
        // The inline progress bar is used only for a silent load. With showDialog set, the request
        // shows its own dialog instead.
        if (!showDialog) {
            progressBar.setVisibility(View.VISIBLE);
        }
        SoapResponseListener soapResponseListener = new SoapResponseListener() {
            @Override
            public void success(SoapObject soapResponse) {
                // The response is converted to JSON and parsed. The list goes into the cache
                // chosen by the order captured in this closure, not the current selectedOrder, so
                // a late response still fills the right cache.
                SongList songList = new SongList(SoapJson.toJson(soapResponse));
                if (order == SongOrderPopup.LAST_WEEK_ORDER) {
                    lastWeekMostStreamedSongList = songList.getSongList();
                    setPopulerSongs(lastWeekMostStreamedSongList);
                } else if (order == SongOrderPopup.LAST_MONTH_ORDER) {
                    lastMonthMostStreamedSongList = songList.getSongList();
                    setPopulerSongs(lastMonthMostStreamedSongList);
                } else if (order == SongOrderPopup.ALL_TIMES_ORDER) {
                    allTimesMostStreamedSongList = songList.getSongList();
                    setPopulerSongs(allTimesMostStreamedSongList);
                }

                progressBar.setVisibility(View.GONE);

                selectedOrder = order;
            }

            @Override
            public void fail(SoapObject soapResponse, int errorCode) {
                progressBar.setVisibility(View.GONE);
                // Errors are shown only for loads the user started, and only while the fragment is
                // still attached. A silent initial load just hides the progress bar on failure.
                if (showDialog) {
                    if (getActivity() != null && isAdded()) {
                        SoapResult.setResult(baseActivity, soapResponse, errorCode);
                    }
                }
            }
        };
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, soapResponseListener);
        // Asks for up to 100 songs. The period code from SongOrderPopup (1, 2 or 3) is sent as it
        // is.
        SoapObject soapObject = Soap.getPopularSongs(MOST_STREAMED_CAT_ID, 100, order);
        soapRequestAsync.showDialog(showDialog);
        soapRequestAsync.execute(soapObject);
    }

    private void setLastWeekMostStreamedSongList(boolean showDialog) {
        // On a cache hit the list is shown and the period recorded without any request. For
        // example, choosing last week twice makes one request, provided the first one returned
        // songs.
        if (lastWeekMostStreamedSongList != null && lastWeekMostStreamedSongList.size() != 0) {
            setPopulerSongs(lastWeekMostStreamedSongList);
            selectedOrder = SongOrderPopup.LAST_WEEK_ORDER;
        } else {
            getPopulerSongs(SongOrderPopup.LAST_WEEK_ORDER, showDialog);
        }
    }

    private void setLastMonthMostStreamedSongList(boolean showDialog) {
        if (lastMonthMostStreamedSongList != null && lastMonthMostStreamedSongList.size() != 0) {
            setPopulerSongs(lastMonthMostStreamedSongList);
            selectedOrder = SongOrderPopup.LAST_MONTH_ORDER;
        } else {
            getPopulerSongs(SongOrderPopup.LAST_MONTH_ORDER, showDialog);
        }
    }

    private void setAllTimesMostStreamedSongList(boolean showDialog) {
        if (allTimesMostStreamedSongList != null && allTimesMostStreamedSongList.size() != 0) {
            setPopulerSongs(allTimesMostStreamedSongList);
            selectedOrder = SongOrderPopup.ALL_TIMES_ORDER;
        } else {
            getPopulerSongs(SongOrderPopup.ALL_TIMES_ORDER, showDialog);
        }
    }

    public void setPopulerSongs(List<Song> songList) {
        // The guard is needed because the request callback may arrive after the fragment is
        // detached. After the swap the list scrolls back to the first song.
        if (getActivity() != null && isAdded()) {
            songListAdapter.setSongList(songList);
            layoutManager.scrollToPosition(0);
        }
    }

    private void setSongListAdapter() {
        // When the fragment is not attached this returns early, leaving songListAdapter and
        // layoutManager null.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        final String fragmentName = getString(R.string.most_streamed);
        // The adapter starts with a null list, which setPopulerSongs replaces once data is
        // available.
        songListAdapter = new SongListAdapter(baseActivity, null, "0", fragmentName);
        Player.getPlayer(baseActivity).addSongListAdapter(songListAdapter);
        recyclerView.setAdapter(songListAdapter);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(baseActivity);
        recyclerView.setLayoutManager(layoutManager);
    }
}
