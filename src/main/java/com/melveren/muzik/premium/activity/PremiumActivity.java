/*
 * Hosts the premium offer screen. Depending on intent flags and login state, it either shows
 * PremiumPackagesFragment at once or, for a logged-in premium user, fetches the user's packages
 * through UserPackagesLoader. In that case onPackagesLoaded shows the fragment with the list, or a
 * dialog that leads to returnToMain. Back navigation and returnToMain start TabbedMainActivity
 * when PushNotificationReceiver.enabled is set. Touch dispatch hides the keyboard when a drag
 * moves outside a focused EditText.
 */
package com.melveren.muzik.premium.activity;

import app.util.ConfigFlags;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.mam.PushNotificationReceiver;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfoList;

import app.util.AlertDialogHelper;

import app.base.BaseActivity;
import app.base.UserPackagesLoader;
import app.base.PackagesListener;

import tracking.Analytics;

import core.AnalyticsProvider;

import premium.purchase.PremiumPackagesFragment;

public class PremiumActivity extends BaseActivity implements PackagesListener {

    public Login login;

    public ProgressBar progressBar;

    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;

    @Override
    public void onPackagesLoaded(int status, OfferPackageInfoList offerPackageInfoList) {

        // The spinner is hidden for both outcomes because onCreate shows it only just before
        // fetching.
        progressBar.setVisibility(View.GONE);

        // -1 is the loader's success status
        if ((status == -1) && (offerPackageInfoList != null)) {
            baseActivity.replaceFragment(new PremiumPackagesFragment(offerPackageInfoList, "activity"), R.id.layout_premium_content, false);
        } else {
            // A failed status or a null list shows a dialog whose button handler runs on the main
            // looper and calls returnToMain.
            AlertDialogHelper.showDialog(baseActivity, Boolean.TRUE, 8, null, "Paket bilginize geçici bir süre için ulaşılamıyor. Lütfen daha sonra tekrar deneyiniz.", Boolean.FALSE, null, null, null, null, "Geri Dön", new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    returnToMain();
                }
            }, false, null);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full-screen mode is set before super.onCreate and before the content view is inflated.
        setFullscreen();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium);

        progressBar = (ProgressBar) findViewById(R.id.pgPremiumProgress);
        // Both intent flags show the fragment without a package list and skip the login and
        // premium checks. Without extras, control falls through to the login path.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("registeredusesrfirsttime")) {
            baseActivity.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("epin")) {
            baseActivity.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
        } else {
            login = Login.getInstance();
            // A user who is not logged in gets no fragment in the content area.
            if (Login.isLogin()) {
                if (Login.isPremium()) {
                    progressBar.setVisibility(View.VISIBLE);
                    UserPackagesLoader loader = UserPackagesLoader.getInstance(baseActivity);
                    // The listener is set before fetchUserPackages so that the result reaches
                    // onPackagesLoaded.
                    loader.setListener(this);
                    loader.setRefreshRequested(true);
                    loader.setAutoUpdate(false);
                    loader.fetchUserPackages();
                } else {
                    baseActivity.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
                }
            }
        }

        // Logs the screen-entry event with an empty bundle.
        Analytics.INSTANCE.logEvent(baseActivity, "Premiuma_Gec", new Bundle());
        analytics = AnalyticsProvider.getInstance(PremiumActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("Premiuma_Gec", null);
        ConfigFlags.isEnabled();

    }

    /**
     * When PushNotificationReceiver.enabled is set, this starts TabbedMainActivity and finishes;
     * baseActivity.finish runs in either case.
     */
    public void returnToMain() {
        if (PushNotificationReceiver.enabled) {
            startActivity(new Intent(this, TabbedMainActivity.class));
            finish();
        }
        baseActivity.finish();
    }

    @Override
    public void onBackPressed() {
        // When enabled, this goes straight to the main screen without the default back handling.
        // Otherwise it runs the default handling and then returnToMain.
        if (PushNotificationReceiver.enabled) {
            startActivity(new Intent(this, TabbedMainActivity.class));
            finish();
        } else {
            super.onBackPressed();
            returnToMain();
        }
    }

    /*
     * Klavyeyi gizliyor
     *
     */
    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the window token of the view that currently has focus to close the soft keyboard.
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before the event is dispatched, so it reflects the view that was focused
        // when the touch arrived.
        View v = baseActivity.getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the parent's coordinate space. For example, a
            // view with left 20 whose on-screen x is 100, touched at raw x 150, gives 150 + 20 -
            // 100 = 70, which is then tested against getLeft and getRight.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Only a move event outside the field's bounds hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())
                    hideKeyboard();
            }
        }

        return ret;
    }
}
