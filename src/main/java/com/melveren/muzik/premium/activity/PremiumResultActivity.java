/*
 * Shows the outcome of a purchase through PremiumBuyResultFragment. When the check-packages flag
 * is set, it first refreshes the user's packages through UserPackagesLoader. The fragment is shown
 * only if the offer's id appears in that list, and the freshly loaded entry is used. Otherwise the
 * fragment is shown at once with the offer from the intent. Back relaunches SplashActivity when
 * the buy flag is set.
 */
package com.melveren.muzik.premium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.melveren.muzik.R;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.OfferPackageInfoList;

import app.base.BaseActivity;
import app.base.UserPackagesLoader;
import app.base.PackagesListener;

import payment.PaymentConstants;

import premium.purchase.PremiumBuyResultFragment;

public class PremiumResultActivity extends BaseActivity implements PackagesListener {

    public ProgressBar progressBar;

    public OfferPackageInfo offer;
    public boolean isGoogleFlow;
    public boolean shouldGoToSplash;
    public boolean masterUser;

    @Override
    public void onPackagesLoaded(int status, OfferPackageInfoList offerPackageInfoList) {

        // Hides the bar that onCreate showed before startBilling.
        progressBar.setVisibility(View.GONE);

        boolean isValidPackage = false;

        // -1 is the loader's success status
        if ((status == -1) && (offerPackageInfoList != null)) {

            // The offer is looked up by id. A failed status, a null list, a null offer or no
            // matching id leaves the content area empty. For example, an offer whose id matches
            // the second list entry is replaced by that entry before the fragment is built.
            if (offer != null) {
                String id = offer.getId();

                for (OfferPackageInfo info : offerPackageInfoList.getOfferPackageList()) {
                    if (id.equals(info.getId())) {
                        isValidPackage = true;
                        offer = info;
                        break;
                    }
                }
            }
        }

        if (isValidPackage) {
            PremiumBuyResultFragment resultFragment = new PremiumBuyResultFragment(offer, masterUser);
            replaceFragment(resultFragment, R.id.layout_google_premium_result_content, false);
        }
    }

    public final void startBilling() {

        UserPackagesLoader loader = UserPackagesLoader.getInstance(baseActivity);
        // The listener is set before the fetch so that the loaded list reaches onPackagesLoaded.
        loader.setListener(this);
        loader.setRefreshRequested(true);
        loader.setAutoUpdate(false);
        loader.fetchUserPackages();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_premium_result);

        if (getIntent() != null) {
            // Both flags are read with PaymentConstants keys and default to false when absent.
            shouldGoToSplash = getIntent().getBooleanExtra(PaymentConstants.buyAction, false);
            isGoogleFlow = getIntent().getBooleanExtra(PaymentConstants.checkPackagesAction, false);
            String offerJson = getIntent().getStringExtra("offer_json");
            masterUser = getIntent().getBooleanExtra("master_user", false);
            Gson gson = new Gson();
            offer = gson.fromJson(offerJson, OfferPackageInfo.class);
        }

        progressBar = (ProgressBar) findViewById(R.id.pgPremiumResultProgress);

        // Only the check-packages flow shows the progress bar and waits for the loader.
        if (isGoogleFlow) {
            progressBar.setVisibility(View.VISIBLE);
            startBilling();
        } else {
            PremiumBuyResultFragment resultFragment = new PremiumBuyResultFragment(offer, masterUser);
            replaceFragment(resultFragment, R.id.layout_google_premium_result_content, false);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default handling, the buy flag launches SplashActivity with CLEAR_TOP, which
        // removes activities above an existing splash instance in the task.
        super.onBackPressed();
        System.out.println("PremiumResultActivity onBackPressed");
        if (shouldGoToSplash) {
            Intent intent = new Intent(baseActivity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            baseActivity.finish();
        }
    }

}
