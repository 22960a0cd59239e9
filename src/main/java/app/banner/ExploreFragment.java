/*
 * Drives the home banner list: onCreateView picks either an offline layout or the list layout, and
 * the list path binds views, attaches the scroll listener, then calls showLoading, which runs
 * loadInitialBanners. Pages come either from the network through loadOnlineBanners and the two
 * ResultListener callbacks, or from OfflineManager through loadOfflineBanners, chosen by
 * DeviceUtils.isNetworkAvailable and settings.isOfflineMode. The static banners list is shared by
 * every load path and by the adapter, and the static isLoadingMore flag stops the scroll listener
 * from starting a second page while one is pending. Four methods switch which of the list, error
 * text, spinner and offline panel is visible.
 */
package app.banner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import app.util.ConfigFlags;
import app.util.DeviceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.NetworkAwareActivity;
import app.profile.ProfileFragment;
import app.player.PlayerManager;
import offline.OfflineManager;
import session.DrawableDividerDecoration;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.BannerList;
import com.melveren.muzik.models.Login;

import java.util.List;

import tracking.Analytics;
import core.AnalyticsProvider;
import threading.BackgroundExecutor;

/**
 * Home screen list of banners. It loads pages from the network or from the OfflineManager store,
 * depending on network state and settings.isOfflineMode().
 */
public class ExploreFragment extends NetworkAwareActivity {

    public RecyclerView recyclerView;

    public TextView errorText;

    public ProgressBar loadingProgress;

    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;

    public int itemCount;

    public int scrollDistance = 0;

    /**
     * Static, so it outlives a single fragment instance, and onCreateView resets it to false. The
     * scroll listener sets it true; it is cleared when a page is added, when a request fails or
     * when no request is sent.
     */
    public static boolean isLoadingMore;

    public BannerAdapter adapter;

    /**
     * Static list shared with the adapter and appended to by both load-more paths;
     * loadInitialBanners treats a non-empty list as a signal to reload from the offline store
     * instead of the network.
     */
    public static List<Object> banners;

    public int pageCount = 0;

    /**
     * Server offset of the next online page. loadMoreBanners advances it by 20 when it sends a
     * request and loadMoreCallback.fail takes the 20 back, so a failed page is asked for again on
     * the next scroll.
     */
    public int loadMoreOffset = 20;

    /**
     * 40 banners are read from the offline store for the first screen, while the first online
     * request asks for only 20.
     */
    public int initialPageSize = 20 + 20;

    public Parcelable recyclerState;

    public String scrollPositionKey = "SCROOL_POSITION";

    public ProgressBar loadMoreProgress;

    public View offlineView;

    public Boolean firstResume = false;

    @Override
    public void onNetworkStateChanged(boolean isNetworkAvailable) {
        new StringBuilder().append("isConnect").append(isNetworkAvailable);
        boolean isCachedAvailable = settings.isOfflineMode();
        if (Login.isLogin() && recyclerView != null) {
            // Goes to the network only when it is up and either settings.isOfflineMode() is
            // false or nothing is loaded yet. Otherwise the first 20 cached banners replace the
            // list.
            if (isNetworkAvailable && (!isCachedAvailable || banners == null || banners.size() <= 0)) {
                // Clears the scroll guard before refetching the first 20 banners;
                // initialLoadCallback replaces the list on success.
                isLoadingMore = false;
                loadOnlineBanners(initialLoadCallback, 20, 0);
            } else {
                new StringBuilder().append("offline data 0 ").append(20);
                // Replaces the shared list with cached banners from offset 0, dropping whatever
                // was loaded before.
                banners = loadOfflineBanners(20, 0);
                if (banners != null && banners.size() > 0) {
                    // With no adapter yet, setupAdapter runs directly; otherwise it is handed to
                    // BackgroundExecutor. Either way it inserts its placeholder banner and builds
                    // a new adapter.
                    if (adapter == null) {
                        setupAdapter();
                    } else {
                        BackgroundExecutor.execute(new Runnable() {
                            public void run() {
                                setupAdapter();
                            }
                        });
                    }
                    // The adapter's offline flags take the network state passed in and the
                    // offline-mode setting.
                    adapter.offline = isNetworkAvailable;
                    adapter.offlineCached = isCachedAvailable;
                    isLoadingMore = false;
                } else {
                    // An empty cache shows the offline panel instead of an empty list.
                    showOfflineView();
                }
            }
        }
    }

    /**
     * Logs the home screen view under the name Ana_Sayfa with an empty Bundle; onCreateView calls
     * it each time the list layout is built.
     */
    public final void trackHomeScreen() {
        Analytics.instance.logScreen(activity, "Ana_Sayfa", new Bundle());
        ConfigFlags.isEnabled();
    }

    /**
     * Handles the first online page: a non-empty result replaces the shared list, is saved to
     * OfflineManager with the flag true, then shown. An empty result or any failure shows the
     * error text with its retry listener.
     */
    public ResultListener initialLoadCallback = new ResultListener() {
        public void success(com.google.gson.JsonObject jsonObject) {
            BannerList bl = new BannerList(jsonObject);
            banners = bl.getBannerList();
            if (banners != null && banners.size() > 0) {
                OfflineManager.getInstance(activity).saveBanners(banners, true);
                setupAdapter();
            } else {
                showError();
            }
        }

        public void fail(com.google.gson.JsonObject jsonObject, int httpCode) {
            showError();
        }
    };

    /**
     * Runs only for a logged-in user. With a non-empty list it always rereads the first 40 cached
     * banners, whatever the network state; with an empty list it follows the rule below. Example:
     * a first launch online with offline mode off finds an empty list and sends one network
     * request for 20 banners at offset 0.
     */
    public final void loadInitialBanners() {
        if (Login.isLogin()) {
            boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(activity);
            boolean isCachedAvailable = settings.isOfflineMode();
            if (banners == null || banners.size() <= 0) {
                // Same rule as loadMoreBanners: the local store is used when
                // settings.isOfflineMode() is true or the device is offline.
                if (!isNetworkAvailable || isCachedAvailable) {
                    banners = loadOfflineBanners(initialPageSize, 0);
                    if (banners != null && banners.size() > 0) {
                        setupAdapter();
                    } else {
                        showOfflineView();
                    }
                } else {
                    loadOnlineBanners(initialLoadCallback, 20, 0);
                }
            } else {
                // Refreshing a loaded list, as the banned-content receiver does, goes to the
                // offline store, so it shows what OfflineManager holds rather than a new server
                // page.
                banners = loadOfflineBanners(initialPageSize, 0);
                if (banners != null && banners.size() > 0) {
                    setupAdapter();
                } else {
                    showOfflineView();
                }
            }
        }
    }

    public final List<Object> loadOfflineBanners(int length, int start) {
        return OfflineManager.getInstance(activity).getBanners(length, start);
    }

    /**
     * Sends length and start as an offset body to the banners endpoint without a progress dialog.
     * The outcome arrives on resultListener, which decides whether the list is replaced or
     * appended to.
     */
    public final void loadOnlineBanners(ResultListener resultListener, int length, int start) {
        ApiRequest request = new ApiRequest(activity, resultListener);
        com.google.gson.JsonObject jsonObject = RequestBodies.offsetRequest(length, start);
        request.setShowDialog(false);
        request.request(jsonObject, ApiEndpoints.banners);
    }

    /**
     * Appends the next online page to the shared list and saves it with the flag false, unlike the
     * true used for the first page.
     */
    public ResultListener loadMoreCallback = new ResultListener() {
        public void success(com.google.gson.JsonObject jsonObject) {
            BannerList bl = new BannerList(jsonObject);
            // isLoadingMore is cleared only for a non-empty page, so an empty page leaves it true
            // and the scroll listener starts no further loads.
            if (bl.getBannerList().size() > 0) {
                List<Object> list = bl.getBannerList();
                banners.addAll(list);
                OfflineManager.getInstance(activity).saveBanners(list, false);
                adapter.notifyDataSetChanged();
                isLoadingMore = false;
            }
            loadMoreProgress.setVisibility(GONE);
        }

        public void fail(com.google.gson.JsonObject jsonObject, int httpCode) {
            // Takes back the 20 that loadMoreBanners added to loadMoreOffset before sending, so
            // the next scroll asks for the same offset.
            loadMoreOffset -= 20;
            isLoadingMore = false;
            loadMoreProgress.setVisibility(GONE);
        }
    };

    /**
     * Sets up a vertical list with drawable dividers and a scroll listener that asks for the next
     * page once the last item is on screen.
     */
    public final void setupRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(activity, R.drawable.homepage_item_divider, false, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                itemCount = manager.getItemCount();
                int noOfItems = manager.getChildCount();
                int pastItemCount = manager.findFirstVisibleItemPosition();

                // Fires when the items not shown fit before the first visible one, meaning the
                // last item is on screen. Example: 41 items, 6 children and first visible 35 give
                // 41 - 6 = 35 <= 35, so loading starts. Setting the flag first keeps later scroll
                // events from starting another load.
                if (!isLoadingMore && itemCount - noOfItems <= pastItemCount) {
                    isLoadingMore = true;
                    loadMoreBanners();
                }
            }
        });
    }

    /**
     * Puts the screen into its spinner state, then starts the first load; the retry listener set
     * by showError comes back here.
     */
    public final void showLoading() {
        recyclerView.setVisibility(GONE);
        errorText.setVisibility(GONE);
        offlineView.setVisibility(GONE);
        loadingProgress.setVisibility(VISIBLE);
        loadInitialBanners();
    }

    public final void loadMoreBanners() {
        if (banners != null) {
            loadMoreProgress.setVisibility(VISIBLE);
            boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(activity);
            boolean isCachedAvailable = settings.isOfflineMode();

            // Same offline rule as loadInitialBanners; loadMoreOffset is left unchanged on this
            // path.
            if (isCachedAvailable || !isNetworkAvailable) {
                new StringBuilder().append("offline data loadMoreBanners offset:").append(loadMoreOffset);
                // Reads from size - 1 because setupAdapter put one placeholder banner at position
                // 0. Example: 40 cached banners plus the placeholder give size 41, so the next 20
                // start at offset 40.
                List<Object> list = loadOfflineBanners(20, banners.size() - 1);
                // An empty read skips the reset of isLoadingMore, so it stays true and scrolling
                // starts no further offline reads.
                if (list != null && list.size() > 0) {
                    banners.addAll(list);
                    adapter.notifyDataSetChanged();
                    adapter.offline = isNetworkAvailable;
                    adapter.offlineCached = isCachedAvailable;
                    isLoadingMore = false;
                }

                loadMoreProgress.setVisibility(GONE);
            } else {
                // A request is sent only while the list has at least loadMoreOffset entries, which
                // stops loading once a page comes back short. Example: 20 banners plus the
                // placeholder give 21 >= 20, so offset 20 is requested and loadMoreOffset becomes
                // 40; if that page holds 5 banners the list is 26 < 40 and nothing more is sent.
                if (banners.size() >= loadMoreOffset) {
                    loadMoreProgress.setVisibility(VISIBLE);
                    new StringBuilder().append("online  data offset: ").append(loadMoreOffset);
                    loadOnlineBanners(loadMoreCallback, 20, loadMoreOffset);
                    // Advanced before the reply arrives, so a second call cannot ask for the same
                    // offset; loadMoreCallback.fail undoes it.
                    loadMoreOffset += 20;
                } else {
                    isLoadingMore = false;
                    loadMoreProgress.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * recyclerView stays null under the offline layout, hence the check; tabSelectedReceiver calls
     * this.
     */
    public final void scrollListToTop() {
        if (recyclerView != null)
            recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = AnalyticsProvider.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The offline layout is used when settings.isOfflineMode() is true or there is no
        // network. That layout binds none of the list views, so they stay null and no loading
        // starts.
        if(settings.isOfflineMode() || !DeviceUtils.isNetworkAvailable(activity)) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);

            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            // In the offline layout the settings icon is the only bound control; it opens
            // ProfileFragment, just as the offline panel of the list layout does.
            ImageView offlineSettings = view.findViewById(R.id.iv_offline_mode_settings);
            offlineSettings.setOnClickListener(this::onOfflineSettingsClick);

            activity.setSupportActionBar(toolbar);

            activity.getSupportActionBar().setTitle("");

            setHasOptionsMenu(true);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_explore, container, false);

            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setTitle("");
            setHasOptionsMenu(true);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewRecomList);
            errorText = (TextView) view.findViewById(R.id.tv_content_not_loaded);
            loadingProgress = (ProgressBar) view.findViewById(R.id.pb_loading);
            loadMoreProgress = (ProgressBar) view.findViewById(R.id.pb_loading_more);

            offlineView = view.findViewById(R.id.layout_offline_mode);
            ImageView setting = offlineView.findViewById(R.id.iv_offline_mode_settings);
            setting.setOnClickListener(this::onSettingsClick);
            // Reset here because the flag is static and may still be true from an earlier
            // instance.
            isLoadingMore = false;

            if (savedInstanceState != null) {
                recyclerState = savedInstanceState.getParcelable("recycler_layout");
            }

            // The scroll listener is attached before the first load starts. showLoadingIfReady
            // starts that load only once the three views it needs are bound.
            setupRecyclerView();
            showLoadingIfReady();
            trackHomeScreen();
        }

        return view;
    }

    public final void showLoadingIfReady() {
        if (recyclerView != null && errorText != null && loadingProgress != null) {
            showLoading();
        }
    }

    /**
     * Used when the offline store has nothing to show; it needs the list-layout views to be bound.
     */
    public final void showOfflineView() {
        recyclerView.setVisibility(GONE);
        errorText.setVisibility(GONE);
        offlineView.setVisibility(VISIBLE);
        loadingProgress.setVisibility(GONE);
    }

    public final void showError() {
        recyclerView.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        offlineView.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
        // The error text becomes the retry button, which reruns showLoading.
        errorText.setOnClickListener(this::onRetryClick);
    }

    private void onSettingsClick(View view) {
        navigator.open(new ProfileFragment());
    }

    private void onOfflineSettingsClick(View view) {
        navigator.open(new ProfileFragment());
    }

    private void onRetryClick(View view) {
        showLoading();
    }

    /**
     * Shows the list and builds a new adapter over the shared list, reading the network state and
     * offline setting again rather than taking them from the caller.
     */
    public final void setupAdapter() {
        recyclerView.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
        offlineView.setVisibility(GONE);
        boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(activity);
        boolean isCachedAvailable = settings.isOfflineMode();

        // Inserts an empty Banner at position 0, so the list is one longer than the banners
        // loaded; loadMoreBanners counts on this when it reads from size - 1. Each call inserts
        // one more.
        Banner banner = new Banner();
        banners.add(0, banner);

        adapter = new BannerAdapter(activity, banners, isNetworkAvailable, isCachedAvailable, navigator);
        recyclerView.setAdapter(adapter);
        // Hands the new adapter to PlayerManager through replaceListener; onResume repeats this
        // for the current adapter.
        PlayerManager.getInstance(activity).replaceListener(adapter);
    }

    public BroadcastReceiver tabSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scrollListToTop();
        }
    };

    public BroadcastReceiver bannedContentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On the banned-content broadcast the list is rebuilt; with banners already loaded,
            // this rereads the offline store.
            loadInitialBanners();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both receivers are dropped while the fragment is paused, so broadcasts sent during that
        // time are not delivered to it.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabSelectedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(bannedContentReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.adapter != null) {
            PlayerManager.getInstance(activity).replaceListener(this.adapter);
        }

        // Receivers are only registered from the second resume on.
        if(this.firstResume) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(tabSelectedReceiver, new IntentFilter("com.tt.tabselected"));
            LocalBroadcastManager.getInstance(activity).registerReceiver(bannedContentReceiver,
                    new IntentFilter("com.melveren.muzik.song.update_banned_content"));
        }

        this.firstResume = true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
