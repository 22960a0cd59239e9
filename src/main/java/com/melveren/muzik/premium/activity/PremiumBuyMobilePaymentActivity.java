/*
 * Runs a web-based payment for one offer. onCreate reads the channel, offer JSON and token from
 * the intent, sets up the WebView and title, and then calls requestPayment. paymentListener loads
 * the returned operation URL into the WebView. PaymentWebViewClient watches navigation: the
 * success page hands the result to PremiumPurchaseFlow, the failure page shows a dialog that
 * finishes the activity, and other URLs load in the same WebView. SSL errors are reported to
 * Crashlytics, the error event manager and Analytics before the default handling runs.
 */
package com.melveren.muzik.premium.activity;

import app.util.DeviceUtils;
import app.util.ConfigFlags;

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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.MobilePayment;
import com.melveren.muzik.models.OfferPackageInfo;

import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.SessionManager;
import app.base.BaseActivity;

import app.analytics.ObsalioEventManager;

import app.util.AlertDialogHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import offer.OfferHelper;

import premium.PremiumPurchaseFlow;

import keyboard.KeyboardResizer;

import payment.PaymentConstants;

import tracking.Analytics;

import core.AnalyticsProvider;

public class PremiumBuyMobilePaymentActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public OfferPackageInfo offer;
    /**
     * Starts empty and is replaced in onCreate by the price text OfferHelper derives from the
     * offer.
     */
    public String priceText = "";
    public String studentToken;
    public TextView titleView;
    public String paymentChannel;
    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;

    public ResultListener paymentListener = new ResultListener() {
        // Parses the response into MobilePayment and loads its operation URL. The progress bar
        // stays visible until onPageFinished hides it.
        @Override
        public void success(JsonObject jsonObject) {
            MobilePayment payment = new MobilePayment(jsonObject);
            String mobileURL = payment.getOperationURL();
            System.out.println("mobileURL ->" + mobileURL);
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(mobileURL);
        }

        @Override
        public void fail(JsonObject jsonObject, int status) {
            ErrorMessageHelper.showError(baseActivity, jsonObject, status);
            String resultDesc = "";
            if (jsonObject != null && jsonObject.has("statusDesc")) {
                resultDesc = jsonObject.get("statusDesc").getAsString();
            }
            ObsalioEventManager.sendPremiumErrorEvent(
                    DeviceUtils.getNetworkType(baseActivity),
                    resultDesc,
                    String.valueOf(status),
                    "");
        }
    };

    public void close(View view) {
        // The premium-request broadcast is sent only while SessionManager reports a pending
        // premium request; the activity finishes either way.
        if (SessionManager.getInstance(baseActivity).isPremiumRequestPending()) {
            LocalBroadcastManager.getInstance(PremiumBuyMobilePaymentActivity.this).sendBroadcast(new Intent("com.melveren.muzik.ispremiumrequest"));
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_payment);

        if (getIntent() != null) {
            // These extra keys must match the ones used by the code that launches this activity.
            paymentChannel = getIntent().getStringExtra("payment_chanel");
            String offerJson = getIntent().getStringExtra("offer_json");
            studentToken = getIntent().getStringExtra("student_token");

            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so offer is null when the extra is
            // missing.
            offer = gson.fromJson(offerJson, OfferPackageInfo.class);

            OfferHelper offerHelper = new OfferHelper(baseActivity);
            priceText = offerHelper.getPriceText(offer);
        }

        titleView = (TextView) findViewById(R.id.tv_payment_title);

        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        webView = (WebView) findViewById(R.id.wv_mobile_payment);
        // JavaScript, overview mode and wide viewport are enabled so that the payment page runs
        // its scripts and fits the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Setting this client routes every navigation through shouldOverrideUrlLoading, where the
        // success and failure pages are detected.
        webView.setWebViewClient(new PaymentWebViewClient());

        KeyboardResizer.attach(baseActivity);

        // updateTitle runs before the request; for the credit-card channel it also turns on zoom
        // controls.
        updateTitle();

        requestPayment();

        // The analytics field is assigned only when the flag is enabled and stays null otherwise.
        if (ConfigFlags.isEnabled()) {
            analytics = AnalyticsProvider.getInstance(PremiumBuyMobilePaymentActivity.this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void requestPayment() {
        // A user who is not logged in gets no request, and the WebView stays empty.
        if (!Login.isLogin()) {
            return;
        }

        ApiRequest request = new ApiRequest(baseActivity, paymentListener);

        // Maps the channel to a request id: MOBILE_SUBS gives 1, CREDIT_CARD gives 2, and anything
        // else stays 0. The subscription URL is used for every channel.
        int paymentChannelId = 0;

        if (paymentChannel.equals("MOBILE_SUBS")) {
            paymentChannelId = 1;
        } else if (paymentChannel.equals("CREDIT_CARD")) {
            paymentChannelId = 2;
        }

        String url = ApiEndpoints.mobilePaymentUrlSubscription;

        request.request(RequestBodies.paymentRequest(priceText, paymentChannelId), url);
    }

    public final String failureUrl() {
        return "https://web-ui.example/payment/failed";
    }

    public final String successUrl() {
        return "https://web-ui.example/payment/success";
    }

    /**
     * Matches when scheme and host are equal ignoring case, ports are equal (-1 when both omit
     * one), and the path equals the page path or continues it after a slash. The query is ignored.
     * For example, with a page path of /a/b, the path /a/b/c matches but /a/bc does not.
     */
    private static boolean isPageUrl(String url, String pageUrl) {
        Uri uri = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String path = uri.getPath();
        String pagePath = page.getPath();
        return page.getScheme().equalsIgnoreCase(uri.getScheme())
                && page.getHost().equalsIgnoreCase(uri.getHost())
                && page.getPort() == uri.getPort()
                && path != null
                && (path.equals(pagePath) || path.startsWith(pagePath + "/"));
    }

    public final void updateTitle() {
        // Sets the title for the two known channels; any other channel leaves the title unchanged.
        if (paymentChannel.equals("MOBILE_SUBS")) {
            titleView.setText(getString(R.string.premium_buy_channel_mobil_pay));
        } else if (paymentChannel.equals("CREDIT_CARD")) {
            titleView.setText(getString(R.string.premium_buy_channel_credi_card));
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    public class PaymentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself. On success, the
            // channel key from getReturnUrl is passed to the purchase flow.
            if (isPageUrl(url, successUrl())) {
                PremiumPurchaseFlow.getInstance(baseActivity, offer).onPurchaseResult(true, getReturnUrl());
                return true;
            } else if (isPageUrl(url, failureUrl())) {

                AlertDialogHelper.showDialog(
                        baseActivity,
                        Boolean.TRUE,
                        8,
                        null,
                        "Ödemeniz Başarısız sonuçlanmıştır. Lütfen tekrar deneyin.",
                        false, null, null, null,
                        null,
                        "Geri Dön",
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                baseActivity.finish();
                                AlertDialogHelper.dismissDialog();
                            }
                        },
                        false, null);


                return true;
            } else {
                // Any other URL is loaded explicitly in the same WebView, so navigation never
                // leaves it.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar that paymentListener showed before loading the operation URL.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (error != null) {
                String errorCode = "";

                // Maps the primary error to a name. Codes not listed fall back to a prefix plus
                // the number, so SslError.SSL_DATE_INVALID (4) becomes "SSL_EXCEPTION:4".
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        errorCode = "SSL_NOTYETVALID";
                        break;

                    case SslError.SSL_EXPIRED:
                        errorCode = "SSL_EXPIRED";
                        break;

                    case SslError.SSL_IDMISMATCH:
                        errorCode = "SSL_IDMISMATCH";
                        break;

                    case SslError.SSL_UNTRUSTED:
                        errorCode = "SSL_UNTRUSTED";
                        break;

                    default:
                        errorCode = "SSL_EXCEPTION:" + error.getPrimaryError();
                        break;
                }
                FirebaseCrashlytics.getInstance().log(errorCode);
                ObsalioEventManager.sendPremiumErrorEvent(
                        DeviceUtils.getNetworkType(baseActivity),
                        "webview error",
                        errorCode,
                        "");

                String paymentKey = getReturnUrl();
                Bundle bundle = new Bundle();
                bundle.putString("Premium_Gecis", paymentKey);
                bundle.putString("Result", "Failed -> " + errorCode);

                Analytics.INSTANCE.logEvent(baseActivity, "Premiuma_Gecis", bundle);
            }

            // The default WebViewClient handling cancels the load after the error has been
            // reported.
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Returns the key for the known channel, or the unknown key when offer is null or the
         * channel is neither of the two.
         */
        public final String getReturnUrl() {
            if (offer != null) {
                if (paymentChannel.equals("MOBILE_SUBS")) {
                    return PaymentConstants.mobilePaymentKey;
                } else if (paymentChannel.equals("CREDIT_CARD")) {
                    return PaymentConstants.creditCardKey;
                }
            }
            return PaymentConstants.unknownKey;
        }
    }
}
