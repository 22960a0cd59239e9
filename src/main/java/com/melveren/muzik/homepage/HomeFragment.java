/*
 * Shows the home feed of banners in a RecyclerView, or a toolbar-only offline layout when offline
 * mode is on or no network is available. In the online layout setContent either shows a no-network
 * message or calls loadContent, which sends a banner request; its listener fills the static
 * bannerList and builds the list through setHomeRView. Scrolling near the end calls
 * loadMoreBanners, which appends further pages to the same list. onResume registers two local
 * broadcast receivers and onPause unregisters them, and onResume also reloads when a
 * shared-preference flag asks for it.
 */
package com.melveren.muzik.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.ReloadTabMainFragment;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.BannerList;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.player.Player;
import app.util.DeviceUtils;
import session.DrawableDividerDecoration;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HomeFragment extends ReloadTabMainFragment {
    @Nullable
    public RecyclerView homeRView;
    @Nullable
    public TextView contentNotLoadedTView;
    @Nullable
    public TextView noNetworkTView;
    @Nullable
    public ProgressBar loadingPBar;
    @Nullable
    public ProgressBar loadingMorePBar;

    /**
     * Keeps page requests from overlapping: the scroll listener sets it before calling
     * loadMoreBanners, and loadMoreListener clears it.
     */
    public boolean isLoadingMore = false;
    public HomeAdapter homeAdapter;

    /**
     * Static, so every HomeFragment instance shares it and it outlives a recreated fragment; it is
     * null until the first banner response arrives, and later pages are appended to it in place.
     */
    @Nullable
    public static List<Banner> bannerList;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

    }

    public Menu menuMe;
    public ImageView tabMe;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only the items from menu_me are
        // shown.
        menu.clear();
        inflater.inflate(R.menu.menu_me, menu);

        menuMe = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // In offline mode or without a network only the toolbar is set up, and the list and state
        // views stay null; onResume checks homeRView for that reason before it reloads.
        if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

            baseActivity.setSupportActionBar(toolbar);
            baseActivity.getSupportActionBar().setTitle("");

            setHasOptionsMenu(true);

        } else {

            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.home_page, container, false);

            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            baseActivity.setSupportActionBar(toolbar);
            baseActivity.getSupportActionBar().setTitle("");
            setHasOptionsMenu(true);

            // These four views must be bound before setContent runs, because every display-state
            // helper sets the visibility of all four.
            homeRView = (RecyclerView) rootView.findViewById(R.id.rv_home);
            contentNotLoadedTView = (TextView) rootView.findViewById(R.id.tv_content_not_loaded);
            noNetworkTView = (TextView) rootView.findViewById(R.id.tv_no_network);
            loadingPBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
            loadingMorePBar = (ProgressBar) rootView.findViewById(R.id.pb_loading_more);

            setContent();
            MELVERENAppGoogleAnalytics.trackView(baseActivity, "Ana Sayfa");

            mFirebaseAnalytics.logEvent("AnaSayfa", new Bundle());
        }


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so both receivers fire only while the fragment
        // is resumed.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(tabReselectedReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(userPackagesBroacastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Gives this adapter back to the shared Player when the fragment returns; this is skipped
        // until a banner list has been built.
        if (homeAdapter != null)
            Player.getPlayer(baseActivity).setSongListAdapter(homeAdapter);

        // Reloads only when the flag is set, then clears it so the next resume does not fetch
        // again; homeRView is null in the offline layout, so no reload happens there.
        if (homeRView != null && sharedPreference.isLOAD_AGAIN_HOMEPAGE()) {
            setContent();
            sharedPreference.setLOAD_AGAIN_HOMEPAGE(false);
        }

        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(tabReselectedReceiver, new IntentFilter("com.tt.tabselected"));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(userPackagesBroacastReceiver, new IntentFilter("com.melveren.muzik.userpackages"));
    }

    /**
     * Registered for the user-packages action in onResume; its onReceive takes no action.
     */
    public BroadcastReceiver userPackagesBroacastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    public SoapResponseListener bannerListListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapResponse) {
            // The first page replaces the whole list, and setHomeRView then builds a fresh adapter
            // around it.
            bannerList = (List) new BannerList(SoapJson.toJson(soapResponse)).getBannerList();
            System.out.println("Banner List: " + bannerList);
            setHomeRView();
        }

        @Override
        public void fail(SoapObject soapResponse, int error) {
            // Any failure switches to the tappable retry message.
            setContentNotLoaded();
        }
    };

    // When getting home page data, the data will be loaded here.
    private void getBanners() {
        Login login = Login.getInstance();
        // When no user is logged in, no request is sent, and the loading bar that loadContent
        // showed stays on screen.
        if (login.isLogin()) {
            Login.UserInfo userInfo = login.getUserInfo();
            SoapRequestAsync request = new SoapRequestAsync(baseActivity, bannerListListener);
            // Asks for 20 banners starting at offset 0; later pages start from the current list
            // size.
            SoapObject data = Soap.getBanners(userInfo.getId(), Login.getInstance().getKey(), 20, 0);
            request.showDialog(false);
            request.execute(data);
        }
    }

    private void loadContent() {
        // Hides every other state and shows the spinner until a listener switches to the list or
        // to the retry message.
        homeRView.setVisibility(View.GONE);
        contentNotLoadedTView.setVisibility(View.GONE);
        noNetworkTView.setVisibility(View.GONE);
        loadingPBar.setVisibility(View.VISIBLE);
        getBanners();
        int s;
        if (bannerList != null)
            s = bannerList.size();
    }

    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapResponse) {

            BannerList lists = new BannerList(SoapJson.toJson(soapResponse));

            // An empty page leaves isLoadingMore true, so once the feed runs out the scroll
            // listener asks for no more pages; the small spinner is hidden either way.
            if (lists.getBannerList().size() != 0) {
                for (Object banner : lists.getBannerList()) {
                    // Appends to the static bannerList that setHomeRView passed to the adapter,
                    // then notifies the adapter so the new rows are shown.
                    bannerList.add((Banner) banner);
                }

                homeAdapter.notifyDataSetChanged();
                isLoadingMore = false;
            }
            loadingMorePBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject soapResponse, int error) {
            // Clearing the flag on failure lets the next scroll try again.
            isLoadingMore = false;
            loadingMorePBar.setVisibility(View.GONE);
        }
    };

    private void loadMoreBanners() {
        loadingMorePBar.setVisibility(View.VISIBLE);

        SoapRequestAsync request = new SoapRequestAsync(baseActivity, loadMoreListener);
        // The offset is the current list size: 20 after the first page, then 30 after one full
        // page of 10.
        SoapObject message = Soap.getBannerList(10, bannerList.size());
        request.showDialog(false);
        request.execute(message);
    }


    private void movePageToUp() {
        // Called by the tab-reselected broadcast to jump back to the first row.
        if (homeRView != null) homeRView.smoothScrollToPosition(0);
    }

    private void setContent() {
        // The network is checked again here because onResume can call this long after onCreateView
        // ran.
        if (DeviceUtils.isNetworkAvailable(baseActivity)) {
            loadContent();
        } else {
            homeRView.setVisibility(View.GONE);
            contentNotLoadedTView.setVisibility(View.GONE);
            noNetworkTView.setVisibility(View.VISIBLE);
            loadingPBar.setVisibility(View.GONE);
        }
    }

    private void setContentNotLoaded() {
        homeRView.setVisibility(View.GONE);
        contentNotLoadedTView.setVisibility(View.VISIBLE);
        noNetworkTView.setVisibility(View.GONE);
        loadingPBar.setVisibility(View.GONE);
        // Tapping the message retries through the same loadContent path.
        contentNotLoadedTView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent();
            }
        });
    }

    private void setHomeRView() {
        homeRView.setVisibility(View.VISIBLE);
        contentNotLoadedTView.setVisibility(View.GONE);
        noNetworkTView.setVisibility(View.GONE);
        loadingPBar.setVisibility(View.GONE);
        // A new adapter is built on each successful first-page load and handed to the Player
        // below.
        homeAdapter = new HomeAdapter(baseActivity, bannerList);
        homeRView.setAdapter(homeAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        homeRView.setLayoutManager(layoutManager);

        DrawableDividerDecoration itemDecoration = new DrawableDividerDecoration(baseActivity, R.drawable.homepage_item_divider, false, false);
        homeRView.addItemDecoration(itemDecoration);

        Player.getPlayer(baseActivity).setSongListAdapter(homeAdapter);

        homeRView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The trigger fires when the first visible position reaches total minus visible:
                // with 20 items and 5 on screen, that happens once position 15 is first, which
                // means the last row is in view.
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMore) {
                    if ((totalItemCount - visibleItemCount) <= pastVisiblesItems) {
                        isLoadingMore = true;
                        loadMoreBanners();
                    }
                }
            }
        });
    }

    // ================================================
    // Listener and Receivers
    // ================================================

    public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the com.tt.tabselected action registered in onResume.
            movePageToUp();
        }
    };
}
