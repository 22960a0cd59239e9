/*
 * Main tabbed screen. A FragNavController keeps one stack per tab, with Home, Search, Explore and
 * Library as roots in tab order 0 to 3, and the tab bar, the back key and fragment navigation
 * requests all drive that controller. onCreate sets up notification permission and push
 * registration, local and network receivers, analytics, remote update config, and a broadcast that
 * starts the 30-second premium poll. When a stored subscriber matches the logged-in user, a
 * billing connection opens, its purchases are queried, and each one is acknowledged if needed and
 * reported through SubscriptionRequest. Launcher icon aliases follow the premium state, checked
 * once after onCreate.
 */
package com.melveren.muzik.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.ncapdevi.fragnav.FragNavController;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.SearchKeywordList;
import com.melveren.muzik.models.SubScriber;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.premium.activity.UserRegisteredFirstTimeShowPremiumActivity;
import com.melveren.sdk.android.library.FcmLibrary;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import analytics.EventTracker;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.ActivityStack;
import app.base.DeepLinkHandler;
import app.base.SessionManager;
import app.billing.PurchaseQueryListener;
import app.billing.BillingManager;
import premium.SubscriptionRequest;
import push.PushNotificationHandler;
import cache.CacheManager;
import com.melveren.muzik.databinding.ActivityMainTabbedBinding;
import com.melveren.muzik.databinding.TabLayoutItemBinding;
import session.FullScreenDialog;
import app.banner.ExploreFragment;
import app.util.BottomSheetAlert;
import com.melveren.muzik.utils.NetworkChangeReceiver;
import app.home.HomeFragment;
import core.AnalyticsProvider;
import app.library.LibraryMainFragment;
import player.PlayerState;
import premium.SubscriptionRequest;
import app.settings.ContactUsFragment;
import app.search.SearchFragment;
import tracking.UpdateStateTracker;
import app.update.RemoteConfigManager;
import app.update.UpdateListener;

public class TabbedMainActivity extends BaseActivity implements BaseFragment.Callback, ListenerFragment.Host,
        PurchaseQueryListener, FragNavController.TransactionListener, FragNavController.RootFragmentListener,
        UpdateListener, RatingDialog.RatingListener {
    /**
     * Set to this in onCreate; receivers and timer tasks use it, so it is null before onCreate
     * runs.
     */
    public Context context;
    public ActivityMainTabbedBinding binding;
    public TabLayout tabLayout;
    /**
     * Built in onCreate from the saved bundle, so tab stacks survive recreation through
     * onSaveInstanceState; every method that uses it assumes onCreate has run.
     */
    public FragNavController navController;
    public OfferPackageInfo offerPackageInfo;
    public FirebaseAnalytics firebaseAnalytics;
    public HiAnalyticsInstance huaweiAnalytics;
    /**
     * Both are created by startPremiumCheck and createPremiumCheckTask, and both are reset to null
     * by stopPremiumCheck.
     */
    public Timer premiumTimer;
    public TimerTask premiumTask;
    public UpdateStateTracker updateTracker;
    /**
     * Created only in loadSubscriber when the stored subscriber belongs to the current user;
     * otherwise both stay null and no billing callback arrives.
     */
    public BillingManager billingManager;
    public BillingClient billingClient;
    /**
     * Product type passed to the purchase query; "subs" is the Play Billing value for
     * subscriptions.
     */
    public String productType = "subs";
    /**
     * Tab positions match the order in which setupTabs adds tabs and the indices getRootFragment
     * accepts.
     */
    public final int exploreTab = 2;
    public final int homeTab = 0;
    public final int searchTab = 1;
    public final int libraryTab = 3;
    public Timer timer = new Timer();
    public NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * userId, userKey and studentToken, with offerPackageInfo, are filled by loadSubscriber and
     * sent with every SubscriptionRequest; until then the strings stay empty.
     */
    public String userId = "";
    public String userKey = "";
    public String studentToken = "";
    /**
     * Reacts to the ispremiumrequest broadcast, which onCreate sends for a logged-in session.
     */
    public BroadcastReceiver premiumRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startPremiumCheck();
        }
    };
    // 0: not checked, 1: no update required, 2: handled on resume
    public int updateState = 0;
    /**
     * Read from the launch intent in onCreate; true opens ContactUsFragment on top of the first
     * tab.
     */
    public Boolean fromPlayerRating = Boolean.FALSE;
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity starts; the answer lands in onNotificationPermissionResult.
     */
    public ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    granted -> onNotificationPermissionResult(granted));
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {}
    };
    public BroadcastReceiver showPremiumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must put a msg string in the extras; getExtras() is null for an intent
            // without extras and this line would throw.
            String message = intent.getExtras().getString("msg");
            showPremiumDialog(message);
        }
    };
    public BroadcastReceiver bannedContentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new HomeFragment();
        }
    };

    private void onAcknowledged(Purchase purchase, BillingResult billingResult) {
        // Runs from the acknowledgePurchase callback. Code 0 is BillingResponseCode.OK, and only
        // then is the purchase token sent as the package code, with force sync and error display
        // off; any other code drops the purchase for this run.
        if (billingResult.getResponseCode() == 0) {
            SubscriptionRequest.getInstance(context).setOfferPackage(offerPackageInfo).setUserId(userId).setAuthToken(userKey)
                    .setPaymentType(studentToken).setPackageCode(purchase.getPurchaseToken()).setForceSync(false)
                    .setShowErrors(false).subscribe();
        }
    }

    // tells the backend about a Play subscription of the stored offer package
    public static void closeDialog(AlertDialog dialog, View view) {
        // Dismisses without changing the icon; checkAppIcon already cleared the pending flag, so
        // the dialog does not return.
        dialog.dismiss();
    }

    private void onDenyPremiumIcon(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Declining keeps the default icon and shows the bottom-sheet note.
        showCancelIconMessage();
    }

    private void onAcceptPremiumIcon(AlertDialog dialog, View view) {
        // The flag is saved before the switch so that checkAppIcon can restore the default icon if
        // premium later ends.
        helper.setPremiumIconEnabled(true);
        dialog.dismiss();
        // The default alias is disabled and the premium alias enabled; DONT_KILL_APP keeps the
        // process running while the launcher entry changes.
        getPackageManager()
                .setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.DefaultAppIconAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        getPackageManager()
                .setComponentEnabledSetting(new ComponentName("com.melveren.muzik", "com.melveren.muzik.PremiumAppIconAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void onNotificationPermissionResult(Boolean granted) {
        // A denial shows a full-screen dialog whose main-looper handler opens the system
        // notification settings when it gets a message.
        if (!granted) {
            new FullScreenDialog(context, this,
                    new NotificationSettingsHandler(Looper.getMainLooper())).show();
        }
    }

    private void checkAppIcon() {
        // Offers the premium icon once: the pending flag is cleared before the dialog shows, so
        // later checks skip it whatever the user answers.
        if (Login.isLogin() && Login.isPremium() && helper.isPendingIconChange()) {
            helper.setPendingIconChange(false);
            showChangePremiumIconDialog();
        }
        // a user who lost premium goes back to the default launcher icon
        if (Login.isLogin() && !Login.isPremium() && helper.isPremiumIconEnabled()) {
            helper.setPremiumIconEnabled(false);
            // Mirror of onAcceptPremiumIcon: the default alias is enabled again and the premium
            // alias disabled.
            getPackageManager()
                    .setComponentEnabledSetting(new ComponentName("com.melveren.muzik",
                    "com.melveren.muzik.DefaultAppIconAlias"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            getPackageManager()
                    .setComponentEnabledSetting(new ComponentName("com.melveren.muzik",
                    "com.melveren.muzik.PremiumAppIconAlias"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {
        // Already acknowledged purchases go straight to SubscriptionRequest; the others are
        // acknowledged first and reported from onAcknowledged when code 0 comes back.
        if (purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.isAcknowledged()) {
                    SubscriptionRequest.getInstance(context).setOfferPackage(offerPackageInfo).setUserId(userId).setAuthToken(userKey)
                            .setPaymentType(studentToken).setPackageCode(purchase.getPurchaseToken()).setForceSync(false)
                            .setShowErrors(false).subscribe();
                } else {
                    AcknowledgePurchaseParams params = billingManager.buildAcknowledgeParams(purchase.getPurchaseToken());
                    billingClient.acknowledgePurchase(params,
                            billingResult -> onAcknowledged(purchase, billingResult));
                }
                // Runs once for every purchase, right after either branch starts; the
                // acknowledgement reply arrives later in onAcknowledged.
                billingManager.onPurchaseHandled();
            }
        }
    }

    @Override
    public void onFeedbackRequested(Boolean show) {
        // A true answer drops the current tab's stack and shows the contact form on top of its
        // root.
        if (show) {
            navController.clearStack();
            navController.pushFragment(new ContactUsFragment());
        }
    }

    public final void openNotificationSettings() {
        // System action for an app's notification settings page; the extra names this package as
        // the one to open.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(intent);
    }

    public void scheduleAppIconCheck() {
        // Posted to the main thread's queue, so the icon check and its dialog run after onCreate
        // has returned and the layout is set.
        new Handler().post(() -> checkAppIcon());
    }

    public final void setupTabs() {
        tabLayout = binding.tabLayout;
        // Tabs are added in index order 0 to 3, with Home selected here. The listener is attached
        // afterwards, so this first selection does not trigger clearStack or switchTab.
        tabLayout.addTab(createTab(R.drawable.tab_homepage, getString(R.string.homepage)), true);
        tabLayout.addTab(createTab(R.drawable.tab_search, getString(R.string.search)));
        tabLayout.addTab(createTab(R.drawable.tab_explore, getString(R.string.explore)));
        tabLayout.addTab(createTab(R.drawable.tab_my_library, getString(R.string.library)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab while at its root sends the tabselected broadcast; reselecting
                // it deeper down only returns to the root through clearStack.
                if (navController.isRootFragment()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.tt.tabselected"));
                }
                navController.clearStack();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions outside 0 to 3 are ignored. The chosen position is stored in
                // ActivityStack so that onResume can restore it.
                if (position >= 0 && position <= 3) {
                    navController.clearStack();
                    navController.switchTab(position);
                    ActivityStack.getInstance(context).resultCode = position;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
    }

    public final void showCancelIconMessage() {
        BottomSheetAlert.show(context, 8, null, getString(R.string.cancel_icon_message), Boolean.FALSE, null);
    }

    public final void showChangePremiumIconDialog() {
        try {
            // Built by hand so every button can reach the same AlertDialog: close only dismisses,
            // deny dismisses and shows the cancel note, and ok switches the icon.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PremiumDialog);
            ViewGroup content = findViewById(android.R.id.content);
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_change_premium_icon, content, false);
            // Not cancelable, so back or an outside tap cannot skip the choice.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            view.findViewById(R.id.ic_change_premium_close_button)
                    .setOnClickListener(clicked -> closeDialog(dialog, clicked));
            view.findViewById(R.id.tv_change_premium_deny)
                    .setOnClickListener(clicked -> onDenyPremiumIcon(dialog, clicked));
            view.findViewById(R.id.tv_change_premium_ok)
                    .setOnClickListener(clicked -> onAcceptPremiumIcon(dialog, clicked));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateRequired(boolean updateRequired) {
        // A required update shows a dialog with updateHandler on its button. Otherwise the state
        // becomes 1 and is then replaced by whatever updateTracker.update returns.
        if (updateRequired) {
            DialogHelper.showDialog(this, "Muud'un yeni s\u00fcr\u00fcm\u00fc \u00e7\u0131kt\u0131!",
                    "Sizin i\u00e7in yapt\u0131\u011f\u0131m\u0131z iyile\u015ftirmeleri deneyimlemek, \u00f6zg\u00fcrce m\u00fczik dinlemeye ve milyonlarca \u015fark\u0131y\u0131 ke\u015ffetmeye devam etmek i\u00e7in uygulaman\u0131z\u0131 g\u00fcncelleyin",
                    false, "G\u00fcncelle", updateHandler, Boolean.TRUE, null);
        } else {
            updateState = 1;
            updateState = updateTracker.update(1);
        }
    }

    public final void queryPurchases() {
        // The product type must be set before the query; results arrive in onPurchasesQueried.
        billingManager.setProductType(productType);
        billingManager.queryPurchases();
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        // The up arrow shows only while the current tab has pages above its root.
        if (getSupportActionBar() != null && navController != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!navController.isRootFragment());
        }
    }

    // polls the user's packages every 30 seconds while the session lasts
    public final void startPremiumCheck() {
        try {
            // A new Timer is made only when no task exists yet, and createPremiumCheckTask makes
            // the task at most once. Delay 0 and period 30000 ms run the first check at once and
            // then every 30 seconds. Scheduling a task that is already scheduled makes Timer throw
            // IllegalStateException, which is caught, so repeated broadcasts leave the running
            // poll as it is.
            if (premiumTask == null) {
                premiumTimer = new Timer();
            }
            createPremiumCheckTask();
            premiumTimer.schedule(premiumTask, 0L, 30000L);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getRootFragment(int index) {
        // Root for each tab index: 0 Home, 1 Search, 2 Explore, 3 Library. Any other index throws,
        // so indices must match setupTabs.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw new IllegalStateException("Need to send an index that we know");
                    }
                    return new LibraryMainFragment();
                }
                return new ExploreFragment();
            }
            return new SearchFragment();
        }
        return new HomeFragment();
    }

    public final void stopPremiumCheck() {
        // Cancels and nulls both the task and the timer, so a later startPremiumCheck builds a
        // fresh pair; purge drops cancelled tasks from the timer's queue. Calling it again when
        // both are already null does nothing.
        if (premiumTask != null) {
            premiumTask.cancel();
            premiumTask = null;
        }
        if (premiumTimer != null) {
            premiumTimer.cancel();
            premiumTimer.purge();
            premiumTimer = null;
        }
    }

    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The count is read once, and each popBackStack call queues one pop, so every entry
        // present now is removed once the manager runs its pending operations.
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        // Without a back stack, the pops from clearBackStack are queued before this commit, so
        // they run first and leave no earlier entries behind it.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        } else {
            clearBackStack();
        }
        transaction.commit();
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        if (getSupportActionBar() != null && navController != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!navController.isRootFragment());
        }
    }

    @Override
    public void onProductDetailsQueried(int responseCode, List<ProductDetails> list) {}

    @Override
    public void goBack() {
        // Routes to onBackPressed so fragments get the same tab-aware handling as the back key.
        onBackPressed();
    }

    @Override
    public void showFragment(Fragment fragment) {
        navController.pushFragment(fragment);
    }

    @Override
    public void selectTab(int index) {
        // select() runs onTabSelected, which clears the target tab's stack. The index must name an
        // existing tab, since getTabAt returns null otherwise.
        tabLayout.getTabAt(index).select();
    }

    @Override
    public void onBackPressed() {
        // Back first pops pages inside the current tab. At a root, Home leaves the activity,
        // Search with isReset false is reset in place, and any other case selects Home and marks
        // Search as reset. For example, back at Explore's root selects tab 0, and a further back
        // from Home's root leaves the activity.
        if (!navController.isRootFragment()) {
            navController.popFragment();
        } else {
            Fragment fragment = navController.getCurrentFrag();
            if (fragment instanceof HomeFragment) {
                super.onBackPressed();
            } else if (fragment instanceof SearchFragment && !SearchFragment.isReset) {
                try {
                    ((SearchFragment) fragment).reset();
                } catch (Exception ignored) {}
            } else {
                tabLayout.getTabAt(0).select();
                SearchFragment.isReset = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        fromPlayerRating = getIntent().getBooleanExtra("FROM_PLAYER_RATING", false);
        // From API 33, notifications need the runtime POST_NOTIFICATIONS permission; earlier
        // releases register for push directly. On API 33 and later, push registration here happens
        // only when notifications are already enabled.
        if (Build.VERSION.SDK_INT >= 33) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                FcmLibrary.register(this);
            } else if (!helper.isNotificationPermissionAsked()) {
                // On the first request, the flag and the current time are saved before launching,
                // so the next creation takes the weekly path.
                helper.setNotificationPermissionAsked(Boolean.TRUE);
                helper.setNotificationPermissionDate(currentDate());
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                String lastAskDate = helper.getNotificationPermissionDate();
                // The pattern must match currentDate, which wrote the stored value; a value it
                // can't parse is printed and no request is made.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (lastAskDate != null) {
                    try {
                        Date date = format.parse(lastAskDate);
                        // ask again once a week has passed since the last request
                        if (new Date().getTime() - date.getTime() >= 604800000L) {
                            // 604800000 ms is 7 × 24 × 3600 × 1000. A request stored at 10:00 on
                            // day 1 is repeated at the first creation at or after 10:00 on day 8,
                            // and the saved time then moves forward.
                            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            helper.setNotificationPermissionDate(currentDate());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            FcmLibrary.register(this);
        }
        try {
            // Remote config failures are ignored so startup goes on; the result reaches
            // onUpdateRequired.
            RemoteConfigManager.builder(this).setListener(this).buildAndFetch();
        } catch (Exception ignored) {}
        Obsalio.enablePopupPresentation();
        SearchKeywordList.getSearchKeywordList(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tabbed);
        // Restores per-tab stacks from the saved bundle. The transaction listener keeps the up
        // arrow in sync, and root fragments come from getRootFragment.
        navController = FragNavController.newBuilder(bundle, getSupportFragmentManager(), R.id.container)
                .transactionListener(this).rootFragmentListener(this, 5).build();
        if (fromPlayerRating) {
            navController.pushFragment(new ContactUsFragment());
        }
        setupTabs();
        showMiniPlayer();
        EventTracker.trackScreen(context, "Uygulama a\u00e7\u0131ld\u0131");
        // Deep link handling receives the controller and the tab layout, so it runs only after
        // both are set up.
        DeepLinkHandler.handleDeepLink(this, navController, tabLayout);
        PushNotificationHandler.handlePushIntent(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Every local receiver registered here is unregistered in onDestroy through the same
        // LocalBroadcastManager; a new one needs a matching unregister there.
        LocalBroadcastManager.getInstance(context).registerReceiver(showPremiumReceiver,
                new IntentFilter("com.melveren.muzik.showpremium"));
        LocalBroadcastManager.getInstance(context).registerReceiver(premiumRequestReceiver,
                new IntentFilter("com.melveren.muzik.ispremiumrequest"));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melveren.music.login");
        filter.addAction("com.melveren.muzik.userpackages");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
        LocalBroadcastManager.getInstance(context).registerReceiver(bannedContentReceiver,
                new IntentFilter("com.melveren.muzik.song.update_banned_content"));
        // API 34 and later use the flag-taking overload with RECEIVER_EXPORTED; the network
        // receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= 34) {
            context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        huaweiAnalytics = AnalyticsProvider.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Uygulama_Acildi", null);
        firebaseAnalytics.logEvent("Tabbed_Main", params);
        // For a logged-in session this broadcast reaches premiumRequestReceiver, registered above,
        // which starts the premium poll; it has to stay after that registration.
        if (SessionManager.getInstance(context).isLoggedIn()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.melveren.muzik.ispremiumrequest"));
        }
        if (Login.getInstance() != null && Login.getInstance().getUserInfo() != null) {
            FirebaseCrashlytics.getInstance().setUserId(Login.getInstance().getUserInfo().getId());
        }
        updateTracker = new UpdateStateTracker(context);
        scheduleAppIconCheck();
        CacheManager.getInstance(context).remove("CATEGORYMUSIC");
        // Billing restore runs only while logged in, since loadSubscriber reads the user id and
        // key from Login.
        if (Login.isLogin()) {
            loadSubscriber();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player state flags are cleared when the main screen is destroyed.
        PlayerState.getInstance(getApplicationContext()).isPlaying = false;
        PlayerState.getInstance(getApplicationContext()).isPrepared = false;
        PlayerState.getInstance(getApplicationContext()).isBuffering = false;
        PlayerState.getInstance(getApplicationContext()).isStarted = false;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(showPremiumReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(premiumRequestReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(bannedContentReceiver);
        unregisterReceiver(networkReceiver);
        // Stops the poll so its task can no longer run after the activity is gone.
        stopPremiumCheck();
        timer.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces getIntent() so later reads see the newest intent instead of the launching one.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the screen opens each time while shownOnce stays true.
        if (UserRegisteredFirstTimeShowPremiumActivity.shownOnce) {
            startActivity(new Intent(context, UserRegisteredFirstTimeShowPremiumActivity.class));
        }
        FcmLibrary.register(this);
        // A "no update required" result from onUpdateRequired becomes 2 on the next resume and is
        // passed to updateTracker.
        if (updateState == 1) {
            updateState = 2;
            updateTracker.update(2);
        }
        // Restores the tab saved by onTabSelected. Selecting only when it differs keeps the
        // current tab's stack, since selecting the shown tab would run onTabReselected and clear
        // it.
        int selectedTab = ActivityStack.getInstance(context).resultCode;
        if (tabLayout != null && tabLayout.getTabAt(selectedTab) != null
                && tabLayout.getSelectedTabPosition() != selectedTab) {
            tabLayout.getTabAt(selectedTab).select();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (navController != null) {
            // Saves the per-tab stacks that FragNavController.newBuilder restores in onCreate.
            navController.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void popFragments(int count) {
        navController.popFragments(count);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        navController.pushFragment(fragment);
    }

    public void loadSubscriber() {
        // userId and userKey are set from Login first. The stored subscriber is used only when its
        // userid equals that id; otherwise billing is not started.
        String subscriberJson = helper.getSubscriber();
        if (subscriberJson != null) {
            SubScriber subscriber = new Gson().fromJson(subscriberJson, SubScriber.class);
            Login login = Login.getInstance();
            userId = login.getUserInfo().getId();
            userKey = login.getKey();
            if (userId.equals(subscriber.getUserid())) {
                offerPackageInfo = subscriber.getPackageInfo();
                studentToken = subscriber.getStudentToken();
                // The purchase of the package kept for a retry is acknowledged and verified again
                // through onConnectionResult and onPurchasesQueried.
                billingManager = new BillingManager(this);
                billingClient = billingManager.buildBillingClient();
                billingManager.setQueryListener(this);
                billingManager.startConnection();
            }
        }
    }

    @Override
    public void onConnectionResult(int responseCode) {
        // Code 0 is BillingResponseCode.OK; any other result leaves purchases unqueried for this
        // run.
        if (responseCode == 0) {
            queryPurchases();
        }
    }

    public final String currentDate() {
        // Same pattern that onCreate parses for the weekly permission check; it formats in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public final TabLayout.Tab createTab(int iconRes, String title) {
        // Custom view with icon and title; a title equal to the stage string gets the
        // stage_tab_color list, through the theme-aware overload from API 23.
        TabLayout.Tab tab = tabLayout.newTab();
        TabLayoutItemBinding itemBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_layout_item, null, false);
        itemBinding.ivTab.setImageResource(iconRes);
        itemBinding.tvTab.setText(title);
        if (title.equals(getString(R.string.stage))) {
            if (Build.VERSION.SDK_INT >= 23) {
                itemBinding.tvTab.setTextColor(getResources().getColorStateList(R.color.stage_tab_color, getTheme()));
            } else {
                itemBinding.tvTab.setTextColor(getResources().getColorStateList(R.color.stage_tab_color));
            }
        }
        tab.setCustomView(itemBinding.getRoot());
        return tab;
    }

    public final void createPremiumCheckTask() {
        // Created once until stopPremiumCheck clears it. It runs on the Timer's thread: while
        // logged in it requests the user's packages, and after logout it stops the poll itself.
        if (premiumTask == null) {
            premiumTask = new TimerTask() {
                @Override
                public void run() {
                    if (SessionManager.getInstance(context).isLoggedIn()) {
                        UserPackages.getUserPackages(context);
                    } else {
                        stopPremiumCheck();
                    }
                }
            };
        }
    }

    // opens the system notification settings once the permission dialog asks for it
    public class NotificationSettingsHandler extends Handler {

        public NotificationSettingsHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Any message sent to this handler opens the settings page; its content is not read.
            openNotificationSettings();
        }
    }
}
