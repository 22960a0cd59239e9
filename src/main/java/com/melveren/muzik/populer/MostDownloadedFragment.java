/*
 * Shows the most-downloaded songs in a RecyclerView and can switch between three periods: order 1
 * is last week, 2 is last month and 3 is all time. Each period's list is cached in a static field.
 * If a period's cache is non-empty it is shown at once; otherwise a SOAP request fetches 100 songs
 * for that order, and the success callback fills the cache and the adapter. The static
 * selectedOrder remembers the period last shown, restores it when the view is created and
 * preselects it in the order popup, whose choice comes back through setOrder. The adapter is
 * registered with the shared Player when it is created and again on each resume.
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
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.songs.SongListAdapter;
import session.DrawableDividerDecoration;
import com.melveren.muzik.view.LinearLayoutManagerWithSmoothScroller;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * En Çok İndirilenler Fragment
 */
public class MostDownloadedFragment extends TabMainFragment implements SongOrderPopup.SongOrderPopupListener {

    /**
     * Category id sent with every popular-songs request from this screen.
     */
    public final static int MOST_DOWNLOADED_CAT_ID = 1;
    /**
     * Static caches for the three periods, shared by every instance of the fragment; a null or
     * empty list causes a network fetch.
     */
    public static List<Song> lastWeekMostDownloadedSongList;
    public static List<Song> lastMonthMostDownloadedSongList;
    public static List<Song> allTimesMostDownloadedSongList;
    /**
     * Starts at 1 (last week). It changes when a cached list is shown or a fetch succeeds, not
     * when a fetch fails, so a failure leaves the previous period selected.
     */
    public static int selectedOrder = 1;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayoutManagerWithSmoothScroller layoutManager;
    public SongListAdapter songListAdapter;


    /**
     * On a cache hit selectedOrder is set at once; on a miss it is set only in the request's
     * success callback.
     */
    private void setAllTimesMostDownloadedSongList(boolean isDialog) {
        if (allTimesMostDownloadedSongList != null && allTimesMostDownloadedSongList.size() != 0) {
            setPopulerSongs(allTimesMostDownloadedSongList);
            selectedOrder = 3;
        } else {
            getPopulerSongs(3, isDialog);
        }

    }

    private void setLastMonthMostDownloadedSongList(boolean isDialog) {
        if (lastMonthMostDownloadedSongList != null && lastMonthMostDownloadedSongList.size() != 0) {
            setPopulerSongs(lastMonthMostDownloadedSongList);
            selectedOrder = 2;
        } else {
            getPopulerSongs(2, isDialog);
        }
    }

    private void setLastWeekMostDownloadedSongList(boolean isDialog) {
        if (lastWeekMostDownloadedSongList != null && lastWeekMostDownloadedSongList.size() != 0) {
            setPopulerSongs(lastWeekMostDownloadedSongList);
            selectedOrder = 1;
        } else {
            getPopulerSongs(1, isDialog);
        }
    }

    /**
     * Dispatches 1, 2 or 3 to the matching period; any other value does nothing.
     */
    private void setPopulerSongs(int order, boolean isDialog) {
        if (order == 1) {
            setLastWeekMostDownloadedSongList(isDialog);
        } else if (order == 2) {
            setLastMonthMostDownloadedSongList(isDialog);

        } else if (order == 3) {
            setAllTimesMostDownloadedSongList(isDialog);
        }
    }

    /**
     * songListAdapter and layoutManager are assigned only here, before onViewCreated loads the
     * first list into them; the adapter starts with a null song list until data arrives.
     */
    private void setSongListAdapter() {
        if (getActivity() != null && isAdded()) {
            String listName = getString(R.string.most_streamed);
            songListAdapter = new SongListAdapter(baseActivity, null, "0", listName);
            com.melveren.muzik.player.Player.getPlayer(baseActivity).addSongListAdapter(songListAdapter);
            recyclerView.setAdapter(songListAdapter);
            layoutManager = new LinearLayoutManagerWithSmoothScroller(baseActivity);
            recyclerView.setLayoutManager(layoutManager);
            DrawableDividerDecoration dividerItemDecoration =
                    new DrawableDividerDecoration(baseActivity, R.drawable.songs_menu_divider, false, false);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * isDialog is true when the user picks a period in the popup: the request shows its own dialog
     * and reports failures. It is false on the first load: the inline progress bar is used and
     * failures are silent. For example, with selectedOrder 2 and an empty cache, onViewCreated
     * shows the bar and requests order 2.
     */
    public void getPopulerSongs(final int order, final boolean isDialog) {
        if (!isDialog) {
            progressBar.setVisibility(View.VISIBLE);
        }

        SoapResponseListener responseListener = new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                // The response is converted to JSON, parsed, and stored only in the cache that
                // matches order; for example, order 2 replaces only the last-month list.
                SongList songList = new SongList(SoapJson.toJson(response));
                if (order == 1) {
                    lastWeekMostDownloadedSongList = songList.getSongList();
                    setPopulerSongs(lastWeekMostDownloadedSongList);
                } else if (order == 2) {
                    lastMonthMostDownloadedSongList = songList.getSongList();
                    setPopulerSongs(lastMonthMostDownloadedSongList);
                } else if (order == 3) {
                    allTimesMostDownloadedSongList = songList.getSongList();
                    setPopulerSongs(allTimesMostDownloadedSongList);
                }

                progressBar.setVisibility(View.GONE);
                // Set after the list is displayed, so the popup marks the period now shown.
                selectedOrder = order;

            }

            @Override
            public void fail(SoapObject response, int errorCode) {
                // The bar is hidden in both modes; an error dialog appears only for popup-started
                // requests and only while the fragment is attached.
                progressBar.setVisibility(View.GONE);
                if (isDialog) {
                    if (getActivity() != null && isAdded()) {
                        SoapResult.setResult(baseActivity, response, errorCode);
                    }
                }
            }
        };

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, responseListener);
        // Asks for 100 songs in the most-downloaded category for the chosen period.
        SoapObject request = Soap.getPopularSongs(MOST_DOWNLOADED_CAT_ID, 100, order);
        soapRequestAsync.showDialog(isDialog);
        soapRequestAsync.execute(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In offline mode the parent's menu is used; otherwise it is replaced by the downloads
        // menu, which holds the period picker.
        if (sharedPreference.isOfflineModeOn()) {
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            menu.clear();
            inflater.inflate(R.menu.menu_downloads, menu);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.most_downloaded, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (sharedPreference.isOfflineModeOn()) {
            return super.onOptionsItemSelected(item);
        } else {
            int itemId = item.getItemId();
            // The right-menu item is consumed without any action.
            if (itemId == R.id.action_right_menu) {
                return true;
            } else if (itemId == R.id.action_historical) {
                // Anchors the popup at the toolbar item and passes selectedOrder so the current
                // period is marked; the user's choice comes back through setOrder.
                View anchorView = baseActivity.findViewById(R.id.action_historical);
                SongOrderPopup songOrderPopup = new SongOrderPopup(baseActivity, anchorView,
                        this, selectedOrder);
                songOrderPopup.show();
                return true;

            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the adapter with the shared Player again each time the fragment resumes.
        com.melveren.muzik.player.Player.getPlayer(baseActivity).addSongListAdapter(songListAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //menü göstermek için
        setHasOptionsMenu(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_mostdownloaded_populer);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        setSongListAdapter();
        // Restores the last shown period; a cache hit shows it without a request.
        setPopulerSongs(selectedOrder, false);
        /*Google Analytics*/
        MELVERENAppGoogleAnalytics.trackView(baseActivity, "En Çok İndirilenler");

    }

    @Override
    public void setOrder(int order) {
        // A period chosen in the popup loads with isDialog true, so a failure is reported to the
        // user.
        setPopulerSongs(order, true);
    }

    /**
     * Replaces the adapter's songs and scrolls to the top; this is skipped once the fragment is
     * detached, which can happen when a request completes after the user has left the screen.
     */
    public void setPopulerSongs(List<Song> populerSongs) {
        if (getActivity() != null && isAdded()) {
            songListAdapter.setSongList(populerSongs);
            layoutManager.scrollToPosition(0);
        }
    }
}
