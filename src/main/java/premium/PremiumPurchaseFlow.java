/*
 * Finishes a premium purchase: it reports the purchase to several analytics services, shows a
 * success dialog, and opens the next screen from that dialog's button. onPurchaseResult either
 * reloads the user's packages and goes on only once the purchased offer appears, or goes on at
 * once. The constructor derives resultPage and offerKey once from the offer package. resultPage
 * then picks both the dialog's button label and the screen that openResultScreen starts. The
 * static instance keeps the activity and offer from the first getInstance call.
 */
package premium;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import tracking.Analytics;
import analytics.EventTracker;

import com.google.gson.Gson;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.OfferPackageInfoList;
import com.melveren.muzik.premium.activity.PremiumResultActivity;

import app.base.BaseActivity;
import app.base.UserPackagesLoader;
import app.util.AdjustEvents;
import app.util.AlertDialogHelper;

import offer.OfferHelper;
import offer.PackageType;

import payment.PaymentConstants;

import app.user.UserProfile;

import app.analytics.ObsalioEventManager;

import java.util.Iterator;

public class PremiumPurchaseFlow {
    /**
     * Set on the first getInstance call and never reset here.
     */
    public static PremiumPurchaseFlow instance;
    public BaseActivity activity;
    public PackageType resultPage;
    public OfferPackageInfo offerPackage;
    public String offerKey;
    public OfferHelper offerHelper;

    public PremiumPurchaseFlow(BaseActivity baseActivity, OfferPackageInfo offerPackageInfo) {
        this.activity = baseActivity;
        this.offerPackage = offerPackageInfo;
        this.offerHelper = new OfferHelper(baseActivity);
        // Derived once through OfferHelper; resultPage later decides the dialog label and which
        // screen opens.
        this.resultPage = offerHelper.getPackageType(offerPackageInfo);
        this.offerKey = offerHelper.getOfferKey(offerPackageInfo);
    }

    public static PremiumPurchaseFlow getInstance(BaseActivity baseActivity, OfferPackageInfo offerPackageInfo) {
        // A later call returns the existing flow and ignores its arguments, so the activity and
        // offer stay those of the first call.
        if (instance == null) {
            instance = new PremiumPurchaseFlow(baseActivity, offerPackageInfo);
        }
        return instance;
    }

    private void onOfferListLoaded(String str, int i, OfferPackageInfoList offerPackageInfoList) {
        // Goes on only for result code -1 and a non-empty list; any other outcome ends here with
        // no events and no dialog.
        if (i == -1 && offerPackageInfoList != null && offerPackageInfoList.getOfferPackageList().size() != 0) {
            OfferHelper offerHelper = new OfferHelper(activity);
            Iterator<OfferPackageInfo> it = offerPackageInfoList.getOfferPackageList().iterator();
            // Scans the reloaded offers for one whose key equals the field offerKey; if the
            // iterator runs out first, the method returns silently.
            do {
                if (!it.hasNext()) {
                    return;
                }
            } while (!offerHelper.getOfferKey(it.next()).equals(offerKey));
            sendPurchaseEvents(str);
            showSuccessMessage();
        }
    }

    /**
     * The parameter shadows the field: matching uses this.offerKey, while this argument is
     * forwarded unchanged and becomes the payment type given to sendPurchaseEvents.
     */
    public final void requestOfferList(String offerKey) {
        PremiumPurchaseFlow flow = this;
        UserPackagesLoader instance = UserPackagesLoader.getInstance(activity);
        // The lambda routes the loader's result back into onOfferListLoaded on this flow.
        instance.setListener((resultCode, offers) -> {
            flow.onOfferListLoaded(offerKey, resultCode, offers);
        });
        // Both flags are set before fetchUserPackages starts the load.
        instance.setRefreshRequested(true);
        instance.setAutoUpdate(true);
        instance.fetchUserPackages();
    }

    public void onPurchaseResult(boolean success, String str) {
        // On success the events and dialog wait until the reloaded package list contains the
        // offer; the other branch sends the same events and dialog straight away.
        if (success) {
            requestOfferList(str);
        } else {
            sendPurchaseEvents(str);
            showSuccessMessage();
        }
    }

    public void openResultScreen() {
        Intent intent;
        // MULTISUBSCRIBE opens the result screen with the offer serialized by Gson; every other
        // type returns to SplashActivity. Both paths clear the back stack above the target and
        // finish this activity.
        if (resultPage.equals(PackageType.MULTISUBSCRIBE)) {
            String json = new Gson().toJson(offerPackage);
            intent = new Intent(activity, PremiumResultActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("offer_json", json);
            intent.putExtra("master_user", true);
            intent.putExtra(PaymentConstants.buyAction, true);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void sendPurchaseEvents(String paymentType) {
        // Runs on the shared thread pool rather than the serial AsyncTask executor, so the calls
        // leave the UI thread and the method returns at once.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voidArr) {
                EventTracker.sendEvent(activity, "Premium", "Paket Satın Aldı", paymentType);
                
                // The payment type is matched against the known constants; any other value, e.g.
                // an unlisted key, is counted as another payment.
                if (paymentType.equals(PaymentConstants.mobilePaymentKey)) {
                    AdjustEvents.trackMobilePayment();
                } else if (paymentType.equals(PaymentConstants.creditCardKey)) {
                    AdjustEvents.trackCreditCardPayment();
                } else if (paymentType.equals(PaymentConstants.googlePaymentKey)) {
                    AdjustEvents.trackGooglePayment();
                } else {
                    AdjustEvents.trackOtherPayment();
                }
                
                // Marks the user as premium in the user-profile service before the premium event
                // is sent.
                UserProfile profile = new UserProfile();
                profile.setUserType("premium");
                Obsalio.updateUser(profile);
                
                ObsalioEventManager.sendNewPremiumEvent(paymentType, "SUCCESS", "200");
                System.out.println("ObsalioEventManager ODEME Event Gönderildi");
                
                Bundle bundle = new Bundle();
                bundle.putString("Premium_Gecis", paymentType);
                bundle.putString("Result", "Success");
                Analytics.firebase.logEvent(activity, "Premiuma_Gecis", bundle);
                
                System.out.println("Firebase ODEME Event Gönderildi");
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void showSuccessMessage() {
        String successMessage = activity.getString(R.string.package_sell_successfull_subscribe_message);
        // Uses the same MULTISUBSCRIBE test as openResultScreen, so the label matches the screen
        // the button leads to.
        String buttonText = resultPage.equals(PackageType.MULTISUBSCRIBE) ? "Düzenle" : "Anasayfa";
        
        AlertDialogHelper.showDialog(
                activity, 
                true, 
                8, 
                null, 
                successMessage, 
                false, 
                null, 
                null, 
                null, 
                null, 
                buttonText, 
                new Handler() {
            // The Handler passed as the button callback opens the result screen.
            @Override
            public void handleMessage(Message message) {
                openResultScreen();
            }
        }, 
        false, 
                null);
    }
}
