/*
 * Runs a mobile-payment or credit-card subscription purchase in a WebView. onCreate reads the
 * OfferPackage extra, sets the title and calls requestPayment, whose SOAP answer in
 * paymentCallback supplies the payment page to load. When the WebView navigates to the success
 * page, PaymentWebViewClient marks a premium request as pending in SessionManager, starts a timer
 * that refreshes the user's packages every 30 seconds until that flag clears, and shows a success
 * dialog with closeHandler. close finishes this screen and the package list screen and sends a
 * local broadcast while the request is still pending.
 */
package com.melveren.muzik.premium;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import tracking.Analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.MobilePayment;
import com.melveren.muzik.models.OfferPackage;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.ObsalioEventManager;
import app.base.SessionManager;

import keyboard.KeyboardResizer;

import org.ksoap2.serialization.SoapObject;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ConfigFlags;
import app.util.DeviceUtils;
import app.util.AdjustEvents;

import app.user.UserProfile;

public class PremiumBuyMobilePaymentActivity extends BaseActivity {
    public ProgressBar progressBar;
    public TextView titleView;
    public OfferPackage offerPackage;
    public WebView webView;
    public HiAnalyticsInstance mAnalyticsInstance;
    /**
     * Passed to the success dialog; any message it handles runs close. The Handler binds to the
     * thread that creates the activity, the main thread.
     */
    public Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            close(null);
        }
    };

    @Override
    public void onCreate(Bundle b) {
        beforeCreate();
        super.onCreate(b);
        setContentView(R.layout.mobile_payment);
        // getExtras must be non-null and carry an OfferPackage under "offer_package", because
        // updateTitle and requestPayment both read it.
        this.offerPackage = (OfferPackage) getIntent().getExtras().getSerializable("offer_package");
        titleView = (TextView) findViewById(R.id.tv_payment_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        webView = (WebView) findViewById(R.id.wv_mobile_payment);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        KeyboardResizer.attach(baseActivity);
        // Runs after webView is assigned, because the credit-card branch enables zoom on it.
        updateTitle();
        requestPayment();
        if (ConfigFlags.isEnabled())
            mAnalyticsInstance = HiAnalytics.getInstance(this);
    }

    public final void requestPayment() {
        if (!Login.isLogin()) {
            // Without a login no request is made, so no payment page is loaded.
            return;
        }
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, paymentCallback);
        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String offerId = this.offerPackage.getOfferPackageInfo().getId();
        // Maps the offer channel to the service's channel id: channel 2 (mobile payment) sends 1,
        // channel 6 (credit card) sends 2, and any other channel sends 0; every branch below
        // overwrites this initial 2.
        int channelId = 2;
        if (this.offerPackage.getChannel() == 2) {
            channelId = 1;
        } else if (this.offerPackage.getChannel() == 6) {
            channelId = 2;
        } else {
            channelId = 0;
        }
        request.execute(Soap.getMobilePaymentURLForSubscription(userId, key, offerId, channelId));
    }

    public final void updateTitle() {
        // Channels other than 2 and 6 keep the title from the layout.
        if (offerPackage.getChannel() == 2) {
            titleView.setText(getString(R.string.premium_buy_channel_mobil_pay));
        } else if (offerPackage.getChannel() == 6){
            titleView.setText(getString(R.string.premium_buy_channel_credi_card));
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    /**
     * Shared by startPolling, the timer thread and stopPolling; null whenever no task is
     * scheduled.
     */
    public TimerTask pollTask;

    public final void createPollTask() {
        // A task is built only when none exists; stopPolling nulls a cancelled task, so the next
        // start gets a fresh one.
        if (this.pollTask == null) {
            this.pollTask = new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer's background thread: it refreshes the packages while a
                    // premium request is pending and stops the timer once the flag is cleared.
                    if (SessionManager.getInstance(baseActivity).isPremiumRequestPending()) {
                        System.out.println("SharedPreference.getInstance(baseActivity).isPremiumRequest()");
                        UserPackages.getUserPackages(baseActivity);
                    } else {
                        stopPolling();
                    }
                }
            };
        }
    }

    public Timer pollTimer;

    public final void startPolling() {
        try {
            if (pollTimer == null) {
                pollTimer = new Timer();
            }
            // Checked once before scheduling; with delay 0 the task also runs at once, so a
            // pending request gets two refreshes at the start.
            if (SessionManager.getInstance(baseActivity).isPremiumRequestPending()) {
                System.out.println("SharedPreference.getInstance(baseActivity).isPremiumRequest()");
                UserPackages.getUserPackages(baseActivity);
            }
            createPollTask();
            // Repeats every 30000 ms. Timer.schedule throws IllegalStateException for a task that
            // is already scheduled or a cancelled timer, and the catch keeps a repeated start from
            // crashing.
            pollTimer.schedule(pollTask, 0, 30000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called more than once, from the timer thread or from onDestroy; each field is
     * null-checked, then cancelled and reset.
     */
    public final void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its thread doesn't keep polling after the activity is gone.
        stopPolling();
    }

    public final void onPaymentSuccess() {
        final String msg = baseActivity.getString(R.string.adsl_package_buy_msg);
        MusicAlertDialog.showMessage(baseActivity, null, msg, false, null, closeHandler);
        // Refreshes the packages at once, alongside the polling started just before this call.
        UserPackages.getUserPackages(baseActivity);
        // Channel 2 reports "MobilOdeme" and channel 6 "KrediKarti"; other channels with an offer
        // report "" and send no Adjust event, while a missing offer reports "" with the
        // other-payment event.
        String paymentType = "";
        if (offerPackage != null) {
            if (offerPackage.getChannel() == 2) {
                paymentType = "MobilOdeme";
                AdjustEvents.trackMobilePayment();
            } else if (offerPackage.getChannel() == 6) {
                paymentType = "KrediKarti";
                AdjustEvents.trackCreditCardPayment();
            }
        } else {
            AdjustEvents.trackOtherPayment();
            paymentType = "";
        }
        // Copied to an effectively final local so the delayed lambda can capture it.
        String finalPaymentType = paymentType;
        // The success event goes to Obsalio 3000 ms later, on a Handler for the calling thread's
        // looper.
        new Handler().postDelayed(() -> ObsalioEventManager.sendNewPremiumEvent(finalPaymentType, "SUCCESS", "200"),3000);
        UserProfile obsalioUserProperties = new UserProfile();
        obsalioUserProperties.setUserType("premium");
        Obsalio.updateUser(obsalioUserProperties);
        Bundle bundle = new Bundle();
        bundle.putString("Premium_Gecis", finalPaymentType);
        bundle.putString("Result", "Success");
        Analytics.INSTANCE.logEvent(baseActivity, "Premiuma_Gecis", bundle);
        ConfigFlags.isEnabled();
    }

    private static final Uri PAYMENT_SUCCESS_URI =
            Uri.parse("https://m.payments.example/mobile_payment_success.html");

    /**
     * Compares the scheme and host ignoring case, and the path exactly; query and fragment don't
     * matter, so the success page with any query string counts. A null URL, or one whose scheme,
     * host or path is missing, fails because equals and equalsIgnoreCase return false for null.
     */
    private static boolean isPaymentSuccessUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return PAYMENT_SUCCESS_URI.getScheme().equalsIgnoreCase(uri.getScheme())
                && PAYMENT_SUCCESS_URI.getHost().equalsIgnoreCase(uri.getHost())
                && PAYMENT_SUCCESS_URI.getPath().equals(uri.getPath());
    }

    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The pending flag is set before startPolling so its first check refreshes the
            // packages; returning true keeps the WebView from loading the success page.
            if (isPaymentSuccessUrl(url)) {
                SessionManager.getInstance(baseActivity).setPremiumRequestPending(true);
                startPolling();
                onPaymentSuccess();

                return true;
            } else {
                // Any other URL is loaded into the same view.
                view.loadUrl(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the indicator that paymentCallback shows before loading the payment URL.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Each SSL error is named (unknown codes as SSL_EXCEPTION plus the code), logged to
            // Crashlytics, sent to Obsalio with the network type, and logged as a failed
            // Premiuma_Gecis event tagged with the payment type.
            if (error != null) {
                String reason;
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        reason = "SSL_NOTYETVALID";
                        break;
                    case SslError.SSL_EXPIRED:
                        reason = "SSL_EXPIRED";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        reason = "SSL_IDMISMATCH";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        reason = "SSL_UNTRUSTED";
                        break;
                    default:
                        reason = "SSL_EXCEPTION:" + error.getPrimaryError();
                }
                //****************crashlytics in webview'daki sslerror yakalanması**********//
                FirebaseCrashlytics.getInstance().log(reason);
                ObsalioEventManager.sendPremiumErrorEvent(DeviceUtils.getNetworkType(baseActivity), "webview error", reason, "");
                String finalReason = "";

                if (offerPackage != null) {
                    if (offerPackage.getChannel() == 2) {
                        finalReason = "MobilOdeme";
                    } else if (offerPackage.getChannel() == 6) {
                        finalReason = "KrediKarti";
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("Premium_Gecis", finalReason);
                bundle.putString("Result", "Failed -> " + reason);
                Analytics.INSTANCE.logEvent(baseActivity, "Premiuma_Gecis", bundle);
            }

            // The superclass then handles the error; WebViewClient's default cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * On success, the returned operation URL is loaded with the progress bar shown. On failure,
     * the error goes to SoapResult and is reported.
     */
    public SoapResponseListener paymentCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            MobilePayment mp = new MobilePayment(SoapJson.toJson(response));
            String operationUrl = mp.getOperationURL();
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(operationUrl);
        }

        @Override
        public void fail(SoapObject response, int statusCode) {
            // SoapResult gets the raw failure first; the service's statusDesc, when present,
            // becomes the error event's message, otherwise it is empty.
            SoapResult.setResult(baseActivity, response, statusCode);
            String msg = "";
            if (response != null && response.hasProperty("statusDesc")) {
                msg = response.getPropertyAsString("statusDesc");
            }
            ObsalioEventManager.sendPremiumErrorEvent(DeviceUtils.getNetworkType(baseActivity), msg, String.valueOf(statusCode), "");

        }
    };

    public void close(View view) {
        // Also finishes the package list screen through the static instance that PremiumActivity
        // sets in onCreate.
        if (PremiumActivity.instance != null) {
            PremiumActivity.instance.finish();
        }
        finish();
        // The local broadcast goes out only while SessionManager still reports the premium request
        // as pending.
        if (SessionManager.getInstance(baseActivity).isPremiumRequestPending()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.melveren.muzik.ispremiumrequest"));
        }
    }
}
