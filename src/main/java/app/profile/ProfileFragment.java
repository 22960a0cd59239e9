/*
 * Shows the user's profile screen with buttons for settings, help pages, premium offers and exit,
 * and also manages the notification permission prompt and logout. When the view is created it
 * either handles a pending push intent or asks for the notification permission (again only after a
 * week), wires the buttons, then shows the held user or requests it from the profile endpoint,
 * whose callback fills user and calls displayProfile. Exit goes through a confirmation dialog
 * whose handler sends a logout request, and either response runs logout. The static on* helpers
 * let callbacks and NotificationDialogHandler reach a given instance.
 */
package app.profile;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfoList;
import com.melveren.muzik.models.ProfileUser;


import tracking.Analytics;

import premium.purchase.PremiumPackagesFragment;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.PackagesListener;
import app.base.UserPackagesLoader;

import phone.PhoneNumberFormatter;

import push.PushNotificationHandler;

import app.databinding.SettingsBinding;

import offline.OfflineDeviceManager;
import offline.OfflineStatusManager;

import favorite.FavoriteManager;

import playlist.PlaylistSongHolder;

import app.home.HomeFragment;

import app.player.PlayerManager;

import app.settings.ActivationCodeFragment;
import app.settings.ChangePasswordFragment;
import app.settings.ContactUsFragment;
import app.settings.PremiumIconFragment;
import app.settings.SettingsFragment;
import app.settings.WebPageFragment;

import session.FullScreenDialog;

import app.util.AlertDialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileFragment extends ListenerFragment {
    /**
     * Set in onCreateView, so it is only usable after that.
     */
    public SettingsBinding binding;

    public ImageView avatarView;
    public TextView nameView;
    /**
     * Null until the profile request succeeds; onAccountClicked resets it so the next view
     * creation loads it again.
     */
    public ProfileUser user;

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult
            );

    /**
     * On success, parses the response into user and shows it; on failure, only an error message
     * appears and user stays unchanged.
     */
    public ResultListener profileCallback = new ResultListener() {
        @Override
        public void fail(com.google.gson.JsonObject jsonResult, int statusCode) {
            ErrorMessageHelper.showError(activity, jsonResult, statusCode);
        }

        @Override
        public void success(com.google.gson.JsonObject jsonResult) {
            user = new ProfileUser(jsonResult);
            onProfileLoaded(ProfileFragment.this);
        }
    };

    /**
     * Static forwarders let anonymous callbacks and the external handler call instance methods on
     * a specific fragment.
     */
    public static void onProfileLoaded(ProfileFragment profileFragment) {
        profileFragment.displayProfile();
    }

    public static void onLogoutComplete(ProfileFragment profileFragment) {
        profileFragment.logout();
    }

    public static void onNotificationDialogDone(ProfileFragment profileFragment) {
        profileFragment.openAppNotificationSettings();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still shown through AlertDialogHelper, such as the package-error
        // dialog from openPremiumOffer.
        AlertDialogHelper.dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
        // straight to the push intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                PushNotificationHandler.handlePushIntent((BaseActivity) requireContext());
            } else if (!settings.isNotificationPermissionAsked()) {
                // Marks and stamps the request before launching, so later view creations take the
                // timed-retry branch instead.
                settings.setNotificationPermissionAsked(Boolean.TRUE);
                settings.setNotificationPermissionDate(currentTimestamp());
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                String lastAskDate = settings.getNotificationPermissionDate();
                // Same pattern as currentTimestamp, so stored stamps parse back.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (lastAskDate == null)
                    return;
                Date mLastAskDate;
                try {
                    mLastAskDate = simpleDateFormat.parse(lastAskDate);
                    Date mCurrentDate = new Date();
                    // Example: a stamp 8 days old gives 691200 seconds, which passes the 604800
                    // check below; a 3-day-old stamp (259200) does nothing.
                    long diff = mCurrentDate.getTime() - mLastAskDate.getTime();
                    long diffSeconds = (int) (diff / 1000);
                    // Ask again once a week has passed since the last request.
                    if (diffSeconds >= 604800) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        // Restamps so the next week is measured from this request.
                        settings.setNotificationPermissionDate(currentTimestamp());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else {
            PushNotificationHandler.handlePushIntent((BaseActivity) requireContext());
        }
        binding.backButton.setOnClickListener(this::onBackClicked);
        avatarView = binding.avatarImage;
        nameView = binding.nameText;
        setupClickListeners();
        // A user kept from an earlier view is redrawn without a new request.
        if (user != null)
            displayProfile();
        else
            loadProfile();
    }

    /**
     * Both outcomes run logout, so the local sign-out happens even when the server call fails.
     */
    public ResultListener logoutCallback = new ResultListener() {
        @Override
        public void fail(com.google.gson.JsonObject jsonResult, int statusCode) {
            onLogoutComplete(ProfileFragment.this);
        }

        @Override
        public void success(com.google.gson.JsonObject jsonResult) {
            onLogoutComplete(ProfileFragment.this);
        }
    };

    /**
     * On denial, shows a full-screen dialog whose handler sends the user to this app's
     * notification settings.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted) {
            FullScreenDialog dialog = new FullScreenDialog(requireContext(), activity, new NotificationDialogHandler(this, Looper.getMainLooper()));
            dialog.show();
        }
    }

    /**
     * Positive callback of the exit dialog: sends a non-cancelable logout request with errors
     * hidden, and marks the user logged out locally without waiting for the response.
     */
    public Handler exitConfirmHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            ApiRequest request = new ApiRequest(activity, logoutCallback);
            com.google.gson.JsonObject body = RequestBodies.logoutBody();
            request.setCancelable(false);
            request.setShowError(false);
            request.send(body, ApiEndpoints.LOGOUT);
            settings.setLoggedIn(false);
        }

    };

    private void onBackClicked(View view) {
        host.onBackRequested();
    }

    /**
     * The negative button gets no handler, so it only closes the dialog; the analytics event is
     * logged when the dialog opens, not on confirmation.
     */
    public final void showExitDialog() {
        String message = getString(R.string.exitapp_msg);
        String positive = getString(R.string.yes);
        String negative = getString(R.string.no);
        DialogHelper.showDialogWithCallbacks(getContext(), message, true, positive, exitConfirmHandler, negative, null, Boolean.TRUE, null);
        Analytics.INSTANCE.logEvent(activity, "Cikis", new Bundle());
    }

    /**
     * Runs on a new thread after a one-second pause, clearing offline devices, favorites,
     * playlists, offline status and cached home content in that order; any exception is printed
     * and the remaining steps are skipped.
     */
    public final void clearCachesAsync() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);

                    OfflineDeviceManager offlineDeviceManager = OfflineDeviceManager.getInstance(activity);
                    offlineDeviceManager.clear();
                    FavoriteManager.clear();
                    PlaylistSongHolder.clearPlayLists();
                    OfflineStatusManager.getInstance(activity).reset();
                    HomeFragment.homeContents = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Clears the login, finishes every activity and starts a fresh TabbedMainActivity, then stops
     * playback and removes the player notification.
     */
    public final void logout() {
        Login.setInstance(null, activity);
        Login.logout(activity);
        activity.finishAllActivities();
        startActivity(new Intent(activity, TabbedMainActivity.class));
        PlayerManager playerManager = PlayerManager.getInstance(activity);
        playerManager.currentSong = null;
        playerManager.stopPlayback();
        playerManager.closeNotification();
        // Settings are cleared before the tab is set, so the tab 0 value survives the clear.
        settings.clear();
        settings.setSelectedTab(0);
        activity.helper.setSelectedTab(0);
        clearCachesAsync();
    }

    /**
     * Dropping user here means returning to this screen triggers loadProfile again.
     */
    private void onAccountClicked(View view) {
        user = null;
        host.showFragment(new profile.ProfileFragment());
    }

    /**
     * The button title is passed on to the premium packages screen.
     */
    private void onPremiumClicked(String buttonTitle, View view) {
        openPremiumOffer(buttonTitle);
    }

    private void onChangePasswordClicked(View view) {
        host.showFragment(new ChangePasswordFragment());
    }

    private void onSettingsClicked(View view) {
        host.showFragment(new SettingsFragment());
    }

    private void onPremiumIconClicked(View view) {
        host.showFragment(new PremiumIconFragment());
    }

    private void onContactUsClicked(View view) {
        host.showFragment(new ContactUsFragment());
    }

    private void onSupportClicked(View view) {
        host.showFragment(new ActivationCodeFragment());
    }

    private void onExitClicked(View view) {
        showExitDialog();
    }

    private void openFaq(View view) {
        // WebPageFragment reads its page address and header from the URL and TITLE arguments.
        Fragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", getFaqUrl());
        bundle.putString("TITLE", "Sıkça Sorulan Sorular");
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    private void openClarification(View view) {
        Fragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", getClarificationUrl());
        bundle.putString("TITLE", "Aydınlatma Metni");
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * When not logged in no request is sent, so user stays null and nothing is displayed.
     */
    public final void loadProfile() {
        if (!Login.isLogin())
            return;
        ApiRequest request = new ApiRequest(getContext(), profileCallback);
        com.google.gson.JsonObject body = RequestBodies.profileBody();
        // The request runs without a loading indicator; results arrive through profileCallback.
        request.setShowLoading(false);
        request.send(body, ApiEndpoints.PROFILE);
    }

    public final void setupClickListeners() {
        binding.accountButton.setOnClickListener(this::onAccountClicked);
        // Chosen once from the premium state at setup time; the lambda captures this same title.
        String premiumButtonTitle = Login.isPremium() ?
                activity.getResources().getString(R.string.my_premium_account_small) : activity.getResources().getString(R.string.pass_to_premium_small);
        binding.premiumTitle.setText(premiumButtonTitle);
        binding.premiumButton.setOnClickListener(v -> onPremiumClicked(premiumButtonTitle, v));
        binding.changePasswordButton.setOnClickListener(this::onChangePasswordClicked);
        binding.settingsButton.setOnClickListener(this::onSettingsClicked);
        binding.premiumIconButton.setOnClickListener(this::onPremiumIconClicked);
        binding.faqButton.setOnClickListener(this::openFaq);
        binding.clarificationButton.setOnClickListener(this::openClarification);
        binding.contactUsButton.setOnClickListener(this::onContactUsClicked);
        binding.activationCodeButton.setOnClickListener(this::onSupportClicked);
        binding.exitButton.setOnClickListener(this::onExitClicked);
    }

    public final String getClarificationUrl() {
        return "https://music.example/mobile-clarification";
    }

    public final String currentTimestamp() {
        // Uses the default locale and time zone, matching the parser in onViewCreated.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        return sdf.format(now);
    }

    public final void openAppNotificationSettings() {
        // Opens the system notification settings page for this app's package.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        startActivity(intent);
    }

    public final String getFaqUrl() {
        return "https://music.example/mobile-faq";
    }

    /**
     * Premium users get their current packages loaded first, non-premium users go straight to the
     * offer list, and users not logged in see nothing; the analytics event is logged in every
     * case.
     */
    public final void openPremiumOffer(String s) {
        Login.getInstance();
        if (Login.isLogin()) {
            if (Login.isPremium()) {
                // The progress overlay stays visible until the loader calls back.
                RelativeLayout progressPremiumLayout = getView().findViewById(R.id.pgPremiumProgress);
                progressPremiumLayout.setVisibility(View.VISIBLE);
                UserPackagesLoader userPackagesLoader = UserPackagesLoader.getInstance(activity);
                userPackagesLoader.setListener(new PackagesListener() {

                    @Override
                    public void onPackagesLoaded(int usageType, OfferPackageInfoList offerPackageInfo) {
                        progressPremiumLayout.setVisibility(View.GONE);
                        // Only usageType -1 with package info opens the packages screen; any other
                        // result shows a retry-later dialog whose button just dismisses it.
                        if (usageType == -1 && offerPackageInfo != null)
                            host.showFragment(new PremiumPackagesFragment(offerPackageInfo, "fragment", s));
                        else {
                            AlertDialogHelper.showDialog(activity, Boolean.TRUE, 8, null, "Paket bilginize geçici bir süre için ulaşılamıyor. Lütfen daha sonra tekrar deneyiniz.", Boolean.FALSE, null, null, null, null, "Tamam", new Handler() {
                                @Override
                                public void handleMessage(@NonNull Message msg) {
                                    AlertDialogHelper.dismissDialog();
                                }
                            }, Boolean.FALSE, null);
                        }

                        // Clears the listener after one result, so later loads never call back
                        // into this fragment.
                        userPackagesLoader.setListener(null);
                    }
                });
                userPackagesLoader.setRefreshRequested(false);
                userPackagesLoader.fetchUserPackages();
            } else {
                host.showFragment(new PremiumPackagesFragment("fragment"));
            }
        }
        Analytics.INSTANCE.logEvent(activity, "Premiuma_Gec", new Bundle());
    }

    public final void displayProfile() {
        // An empty avatar path falls back to the default avatar; both loads skip Glide's disk and
        // memory caches, so each display fetches the image again.
        if (user.getAvatarPath().isEmpty())
            Glide.with(activity)
                    .load(Uri.parse(user.getDefaultAvatarPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(avatarView);
        else
            Glide.with(activity)
                    .load(Uri.parse(user.getAvatarPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(avatarView);
        // Name and surname give "name surname", a name alone is shown as is, and any other case
        // (including a surname without a name) falls back to the formatted phone number of the
        // login.
        if (user.getName() != null && user.getSurname() != null)
            nameView.setText(user.getName() + " " + user.getSurname());
        else if (user.getName() != null && user.getSurname() == null)
            nameView.setText(user.getName());
        else {
            Login login = Login.getInstance();
            // Without a login instance the name text is left unchanged.
            if (login != null) {
                PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();
                nameView.setText(phoneNumberFormatter.formatForDisplay(login.getUserInfo().getMsisdn()));
            }
        }
    }
}
