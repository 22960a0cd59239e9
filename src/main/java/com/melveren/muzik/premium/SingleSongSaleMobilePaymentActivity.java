/*
 * Runs a single-song purchase inside a web view. onCreate reads the song and channel, sets the
 * title and calls requestPurchase, whose reply in mobilePaymentCallback supplies the payment page
 * to load. PaymentWebViewClient watches navigation; on the success page verifyPayment sends its
 * parameters back, then downloadCallback queues the song and the success dialog appears.
 * Dismissing that dialog reaches close through closeHandler, which finishes both this screen and
 * SingleSongSaleActivity.
 */
package com.melveren.muzik.premium;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import analytics.EventTracker;

import com.melveren.muzik.R;
import com.melveren.muzik.download.DownloadSongExecutor;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Download;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.MobilePayment;
import com.melveren.muzik.models.Song;

import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import app.util.DeviceUtils;

import keyboard.KeyboardResizer;

import org.ksoap2.serialization.SoapObject;

public class SingleSongSaleMobilePaymentActivity extends BaseActivity {

    /**
     * Ödeme sayfasının adresini alır ve web görünümünde açar.
     */
    public SoapResponseListener mobilePaymentCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            // The service response is converted to JSON and wrapped; loading starts right away,
            // and the progress bar shown here is hidden again by onPageFinished.
            MobilePayment mobilePayment = new MobilePayment(SoapJson.toJson(response));
            final String paymentURL = mobilePayment.getOperationURL();
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(paymentURL);
        }

        @Override
        public void fail(SoapObject response, int errorCode) {
            // Failures are handed to the shared SoapResult handler, and no page is loaded then.
            SoapResult.setResult(context, response, errorCode);
        }
    };
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;

    /**
     * Şu anda ekranda gözüken şarkı.
     */
    public Song song;

    /**
     * Ödeme yapılacak kanal. Kredi kartı, mobil ödeme, vb
     */
    public int channel;

    /**
     * İşlem bittikten sonra şarkının indirme linkini almak için kullanılır.
     * Bu şarkıyı indirme kuyruğuna ekler.
     */
    public SoapResponseListener downloadCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            // The download link is set on the same Song read from the extras, so the queued song
            // carries the purchased link.
            Download download = new Download(SoapJson.toJson(response));
            song.setDownloadURL(download.getDownloadURL());
            DownloadSongExecutor.getExecutor(context).add(song);

            finishPurchase(SingleSongSaleMobilePaymentActivity.this);
        }

        @Override
        public void fail(SoapObject response, int errorCode) {
            SoapResult.setResult(context, response, errorCode);
        }
    };

    /**
     * Passed as the dismiss handler of the success dialog, so closing that dialog ends the whole
     * purchase flow.
     */
    public Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            close(null);
        }
    };

    /**
     * Only forwards to showSuccessDialog on the given instance; downloadCallback calls it with
     * this activity.
     */
    public static void finishPurchase(SingleSongSaleMobilePaymentActivity instance) {
        instance.showSuccessDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobile_payment);

        // Both extras are required: getExtras() is dereferenced directly, and song must be
        // non-null because requestPurchase and verifyPayment read its id.
        song = getIntent().getExtras().getParcelable("song");
        channel = getIntent().getExtras().getInt("channel");
        titleView = findViewById(R.id.tv_payment_title);
        progressBar = findViewById(R.id.pb_loading);

        webView = findViewById(R.id.wv_mobile_payment);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PaymentWebViewClient());

        KeyboardResizer.attach(this);

        updatePaymentTitle();
        requestPurchase();

    }

    /**
     * Satın alma isteğini gönderir; yanıt {@link #mobilePaymentCallback} tarafından karşılanır.
     */
    public final void requestPurchase() {
        // Without a logged-in user no request is sent and the web view stays empty.
        if (!Login.isLogin())
            return;

        final SoapRequestAsync request = new SoapRequestAsync(context, mobilePaymentCallback);

        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();
        String songId = song.getId();
        // The channel maps to the service's payment type: 2 gives 1, 6 gives 2, 8 gives -3, and
        // any other channel keeps 0. For example, a channel of 6 from the extras sends payment
        // type 2.
        int paymentType = 0;
        if (channel == 2) {
            paymentType = 1;
        } else if (channel == 6) {
            paymentType = 2;
        } else if (channel == 8) {
            paymentType = -3;
        }

        final SoapObject serviceResponse = Soap.getMobilePaymentURLForSingleSale(userId, sessionKey, songId, 1, paymentType);
        request.execute(serviceResponse);
    }

    public final void updatePaymentTitle() {
        if (channel == 2) {
            titleView.setText(getString(R.string.premium_buy_channel_mobil_pay));
        } else if (channel == 6) {
            titleView.setText(getString(R.string.premium_buy_channel_google_billing));
        } else if (channel == 8) {
            titleView.setText(getString(R.string.premium_buy_channel_credi_card));
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    public void verifyPayment(String pStrResponse) {
        // Ödeme sonucu adresindeki parametrelerle satın alma doğrulanır.
        Uri responseUri = Uri.parse(pStrResponse);
        String pStrProcessId = responseUri.getQueryParameter("t");
        // The process id comes from the t parameter, and the hash is the MD5 of the c parameter
        // joined with a fixed suffix; if c is absent, Java string concatenation puts the text null
        // in its place.
        String processHash = DeviceUtils.md5(responseUri.getQueryParameter("c") + "SALT_PLACEHOLDER");

        if (!Login.isLogin())
            return;

        final SoapRequestAsync request = new SoapRequestAsync(context, downloadCallback);

        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();

        final SoapObject serviceResponse = Soap.createDownloadURLForMobilePayment(userId, song.getId(), 1, pStrProcessId, processHash, sessionKey);
        // showDialog(false) is set on this request only, unlike requestPurchase, which leaves the
        // default.
        request.showDialog(false);
        request.execute(serviceResponse);
    }

    public final void showSuccessDialog() {
        String message = context.getString(R.string.single_sale_song_success_msg);
        MusicAlertDialog.showMessage(
                context,
                null,
                message,
                false,
                null,
                closeHandler
        );

        // The analytics label follows the same channel numbers as the title; an unknown channel
        // sends an empty label.
        String channelName = "";
        if (channel == 2) {
            channelName = "Mobil Ödeme";
        } else if (channel == 8) {
            channelName = "Kredi Kartı";
        } else if (channel == 6) {
            channelName = "google billing";
        }

        EventTracker.sendEvent(
                context,
                "Tekil Şarkı",
                "Satın Aldı",
                channelName
        );
    }

    public void close(View view) {
        // Relies on SingleSongSaleActivity.instance having been set; finishing it and then this
        // screen removes both purchase screens together.
        SingleSongSaleActivity.instance.finish();
        finish();
    }

    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A success URL is never shown: the navigation is consumed and verifyPayment takes
            // over.
            if (isPaymentSuccessUrl(url)) {
                verifyPayment(url);
                return true;
            }
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Only scheme, host, port and path are compared, so the query carrying t and c does not
         * matter: a URL matching the success page plus ?t=12&c=ab passes, and the same URL over
         * http instead of https fails. A URL with no scheme, host or path yields null there and
         * compares false; both ports are -1 when none is written.
         */
        private boolean isPaymentSuccessUrl(String url) {
            if (url == null) {
                return false;
            }
            Uri successUri = Uri.parse("https://m.music.example/mobile_payment_success.html");
            Uri uri = Uri.parse(url);
            return successUri.getScheme().equalsIgnoreCase(uri.getScheme())
                    && successUri.getHost().equalsIgnoreCase(uri.getHost())
                    && successUri.getPort() == uri.getPort()
                    && successUri.getPath().equals(uri.getPath());
        }

    }

}
