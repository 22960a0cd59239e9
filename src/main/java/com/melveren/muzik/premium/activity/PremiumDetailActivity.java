/*
 * Shows the purchase screen for one offer read from a JSON extra. For a logged-in user,
 * PremiumBuyGoogleFragment is shown directly when Play services are available, and
 * PaymentChannelFragment is shown otherwise. showPremiumContent later swaps that channel fragment
 * for a PremiumBuyGoogleFragment that carries a price. Touch dispatch hides the keyboard when a
 * finger lifts outside a focused EditText.
 */
package com.melveren.muzik.premium.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfo;

import premium.purchase.PaymentChannelFragment;

import app.base.BaseActivity;

import premium.purchase.PremiumBuyGoogleFragment;

public class PremiumDetailActivity extends BaseActivity {

    public OfferPackageInfo offer;

    public PremiumBuyGoogleFragment premiumOfferFragment;
    public PaymentChannelFragment googleOfferFragment;

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the window token of the currently focused view to close the soft keyboard.
        imm.hideSoftInputFromWindow(baseActivity.getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch so the check uses the field focused when the touch
        // arrived.
        View v = baseActivity.getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the parent's space by adding the view's left
            // and top and subtracting its on-screen location, then tests them against the view's
            // bounds.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside the field's bounds hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())
                    hideKeyboard();
            }
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_google);

        if (getIntent() != null) {
            String offerJson = getIntent().getStringExtra("offer_json");
            Gson gson = new Gson();
            // Gson yields null for a missing extra, so offer may be null when handed to the
            // fragments.
            offer = gson.fromJson(offerJson, OfferPackageInfo.class);
        }

        // A user who is not logged in gets no fragment in the content area.
        if (Login.isLogin(baseActivity)) {
            if (isGoogleServicesAvailable()) {
                premiumOfferFragment = new PremiumBuyGoogleFragment(offer, true);
                replaceFragment(premiumOfferFragment, R.id.layout_google_premium_content, false);
            } else {
                googleOfferFragment = new PaymentChannelFragment(offer);
                replaceFragment(googleOfferFragment, R.id.layout_google_premium_content, false);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, without the default handling.
        finish();
    }

    /**
     * True only for ConnectionResult.SUCCESS; any other result code, such as missing or outdated
     * services, gives false.
     */
    public final Boolean isGoogleServicesAvailable() {
        Boolean isAvailable = false;

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(baseActivity);
        if (resultCode == ConnectionResult.SUCCESS) {
            isAvailable = true;
        }

        return isAvailable;
    }

    public void showPremiumContent(String price) {
        // Relies on googleOfferFragment, which onCreate sets only on the branch where Play
        // services are unavailable.
        getSupportFragmentManager().beginTransaction().remove(googleOfferFragment).commit();

        PremiumBuyGoogleFragment googleFragment = new PremiumBuyGoogleFragment(offer, false, price);
        replaceFragment(googleFragment, R.id.layout_google_premium_content, false);
    }

}
