/*
 * Shows a server-described page in a full-screen dialog WebView when a CheckVersionResponse marks
 * it as new. present() checks the response, sizes the dialog from the template margin, builds the
 * open and close animations, applies the template flags, loads the page, starts the open animation
 * and records the display. Closing always goes through close(): the close animation's end callback
 * dismisses the dialog, clears isVisible and notifies whichever listener is non-null. One
 * constructor sets a CheckVersionListener and the other a HeartbeatListener, and
 * isHeartbeatPresenter reports which path was used. CustomWebClient turns custom URL schemes from
 * the page into actions.
 */
package com.melveren.sdk.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melveren.muzik.R;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.exceptions.PresentationException;
import com.melveren.sdk.android.listeners.CheckVersionListener;
import com.melveren.sdk.android.listeners.HeartbeatListener;
import com.melveren.sdk.android.models.CheckVersionResponse;
import com.melveren.sdk.android.models.Size;
import com.melveren.sdk.android.utils.AdvertiseUtil;
import com.melveren.sdk.android.utils.AnimationUtil;
import com.melveren.sdk.android.utils.NewVersionUtil;
import com.melveren.sdk.android.utils.SizeUtil;
import com.melveren.sdk.android.utils.TemplateUtil;
import com.melveren.sdk.android.utils.Validations;
import com.melveren.sdk.android.utils.WebUtil;

public class ResponsePresenter extends Presenter {

    public static final String TAG = "ResponsePresenter";

    public CheckVersionResponse response;

    public Dialog webViewDialog;

    public View btnClose, animatedLayout, resizableLayout;

    public Animation animOpen, animClose;

    public WebView webView;

    /**
     * Becomes true only when the open animation ends and false when the close animation ends, so
     * during an animation it still holds the previous state.
     */
    public boolean isVisible = false;

    public Size size;

    public Activity activity;

    public CheckVersionListener checkVersionListener;

    public HeartbeatListener heartbeatListener;

    public boolean isLocationAvailable;

    public ResponsePresenter(Activity activity, CheckVersionResponse response, boolean isLocationAvailable, CheckVersionListener checkVersionListener) {
        this.activity = activity;
        this.response = response;
        this.isLocationAvailable = isLocationAvailable;
        this.checkVersionListener = checkVersionListener;
    }

    /**
     * Leaves checkVersionListener null, so isHeartbeatPresenter returns true exactly when the
     * listener passed here is non-null.
     */
    public ResponsePresenter(Activity activity, CheckVersionResponse response, HeartbeatListener heartbeatListener, boolean isLocationAvailable) {
        this.activity = activity;
        this.response = response;
        this.isLocationAvailable = isLocationAvailable;
        this.heartbeatListener = heartbeatListener;
    }

    /**
     * Returns false without building any UI unless the response exists, isNew equals "Y" ignoring
     * case ("y" passes, "N" does not) and pageType is set. It returns true once the dialog is
     * shown and the display has been recorded.
     */
    public boolean present() throws PackageManager.NameNotFoundException, PresentationException, InvalidDefinitionException {
        if (this.response == null)
            return false;
        if (response.getIsNew() == null)
            return false;
        if (!response.getIsNew().equalsIgnoreCase("Y"))
            return false;
        if (response.getPageType() == null)
            return false;

        // size must exist before setupAnimations, because both animations are built from it.
        size = SizeUtil.getSize(activity, response.getTemplate().getMargin());

        // The animation listeners read btnClose only when an animation runs, and by then
        // findViewById below has assigned it.
        setupAnimations();

        webViewDialog = new Dialog(activity);
        webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        webViewDialog.setContentView(R.layout.ttnetsdk_webviewdialog);

        animatedLayout = webViewDialog.findViewById(R.id.animatedLayout);
        resizableLayout = webViewDialog.findViewById(R.id.resizableLayout);
        webView = (WebView) webViewDialog.findViewById(R.id.webview);
        btnClose = webViewDialog.findViewById(R.id.close);

        // The back key cannot dismiss the dialog. Dismissal happens in the close animation's end
        // callback, which is also where the listener is notified.
        webViewDialog.setCancelable(false);

        // The window takes the full screen size, while resizableLayout gets the width and height
        // that SizeUtil derived from the template margin.
        webViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());

        resizableLayout.getLayoutParams().width = size.getWidth();
        resizableLayout.getLayoutParams().height = size.getHeight();

        setupBorders();

        webViewDialog.show();


        // With scale "Y" the page gets zoom controls and is laid out on a wide viewport shown
        // zoomed out to fit.
        if (response.getTemplate().getScale().equalsIgnoreCase("Y")) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        // 0x00000000 is ARGB with zero alpha, so the dialog's transparent window background shows
        // through the page.
        if (response.getTemplate().getTransparent().equalsIgnoreCase("Y"))
            webView.setBackgroundColor(0x00000000);

        // Returning true consumes only ACTION_MOVE events, which stops dragging and scrolling.
        // Taps and all other actions return false and still reach the WebView.
        if (response.getTemplate().getScroll().equalsIgnoreCase("N"))
            webView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });

        webView.setWebViewClient(new CustomWebClient());

        String templateParams = TemplateUtil.getTemplateParams(activity, response.getTemplate(), isLocationAvailable);

        // POST sends the parameter string's bytes Base64-encoded as the body, and Base64.DEFAULT
        // inserts line breaks. GET appends the parameters as a query: a page URL P with params
        // "a=1" loads "P?a=1", and with empty params it loads P unchanged.
        if (response.getProtocol().equalsIgnoreCase("POST"))
            webView.postUrl(response.getPageUrl(), Base64.encode(templateParams.getBytes(), Base64.DEFAULT));
        else
            if (Validations.isEmpty(templateParams))
                webView.loadUrl(response.getPageUrl());
            else
                webView.loadUrl(response.getPageUrl() + "?" + templateParams);

        open();


        // With block "N" the button runs the close animation. Otherwise it stays hidden, and the
        // page can close only through close: or block: URLs or the auto-close timer.
        if (response.getTemplate().getBlock().equalsIgnoreCase("N"))
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        else
            btnClose.setVisibility(View.GONE);

        // autoClose is in seconds: a value of 5 gives a 5000 ms timer that calls close() when it
        // finishes.
        if (response.getTemplate().getAutoClose() > 0) {
            setAutoCloseTimer(response.getTemplate().getAutoClose());
        }


        // Bookkeeping happens after display. Advertise pages are recorded with false here, while
        // the block: URL path records the same advertise with true.
        if (response.getPageType().equals("advertise")) {
            AdvertiseUtil.updateAdvertise(activity, response.getAdvertiseId(), false);
            AdvertiseUtil.updateDailyAdvertise(activity, response.getAdvertiseId(), false);
            AdvertiseUtil.updateLastAdvertiseShow(activity);
        } else if (response.getPageType().equals("new_version")) {
            NewVersionUtil.updateDailyVersionCount(activity);
            NewVersionUtil.updateLastVersionShow(activity);
        }

        return true;
    }

    private void setAutoCloseTimer(int autoClosePeriod) {
        AutoCloseTimer timer = new AutoCloseTimer(autoClosePeriod * 1000, 1000);
        timer.start();
    }

    /**
     * Rebuilds both animations and replaces the fields, so a configuration change makes later open
     * or close calls use the new size.
     */
    private void setupAnimations() throws PresentationException {
        animOpen = AnimationUtil.getOpenAnimation(response.getTemplate(), size, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnClose.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Mirrors present(): the close button appears after opening only when block is
                // "N".
                if (response.getTemplate().getBlock().equalsIgnoreCase("N"))
                    btnClose.setVisibility(View.VISIBLE);
                else
                    btnClose.setVisibility(View.GONE);

                isVisible = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animClose = AnimationUtil.getCloseAnimation(response.getTemplate(), size, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnClose.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each non-null listener is called only after the dialog is dismissed.
                webViewDialog.dismiss();

                isVisible = false;

                if (checkVersionListener != null)
                    checkVersionListener.afterCheckVersion();

                if (heartbeatListener != null)
                    heartbeatListener.afterHeartbeat();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A positive border value sets top and bottom heights and left and right widths to that same
     * layout value. Zero or a negative value hides all four border views.
     */
    private void setupBorders() {
        View topBorder = webViewDialog.findViewById(R.id.topborder);
        View bottomBorder = webViewDialog.findViewById(R.id.bottomborder);
        View leftBorder = webViewDialog.findViewById(R.id.leftborder);
        View rightBorder = webViewDialog.findViewById(R.id.rightborder);

        if (response.getTemplate().getBorder() > 0) {
            topBorder.getLayoutParams().height = response.getTemplate().getBorder();
            bottomBorder.getLayoutParams().height = response.getTemplate().getBorder();
            leftBorder.getLayoutParams().width = response.getTemplate().getBorder();
            rightBorder.getLayoutParams().width = response.getTemplate().getBorder();
        } else {
            topBorder.setVisibility(View.GONE);
            bottomBorder.setVisibility(View.GONE);
            leftBorder.setVisibility(View.GONE);
            rightBorder.setVisibility(View.GONE);
        }
    }

    private void open() {
        animatedLayout.startAnimation(animOpen);
    }

    /**
     * Only starts the close animation, so dismissal and listener calls wait until the animation
     * ends.
     */
    private void close() {
        animatedLayout.startAnimation(animClose);
    }

    /**
     * Returning true stops the WebView from loading the URL because it was handled here. Returning
     * false lets any URL without one of these prefixes load normally.
     */
    public class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("market:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else if (url.startsWith("dialog:")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(WebUtil.getAlertText(url))
                       .setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
                return true;
            } else if (url.startsWith("close:")) {
                close();
                return true;
            } else if (url.startsWith("outer:")) {
                String outerURL = "http://" + url.split(":")[1];
                Intent outerIntent = new Intent(Intent.ACTION_VIEW);
                outerIntent.setData(Uri.parse(outerURL));
                activity.startActivity(outerIntent);
                return true;
            } else if (url.startsWith("block:")) {
                if (response.getPageType().equals("advertise")) {
                    try {
                        AdvertiseUtil.updateAdvertise(activity, response.getAdvertiseId(), true);
                        AdvertiseUtil.updateDailyAdvertise(activity, response.getAdvertiseId(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Reklam bloklanamadi: " + e.getMessage());
                    }
                }

                close();
                return true;
            } else
                return false;
        }
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public boolean isHeartbeatPresenter() {
        return heartbeatListener != null;
    }

    /**
     * Needs present() to have run first, because webViewDialog and resizableLayout are used here.
     * Any animation already running is not restarted.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) throws PresentationException {
        size = SizeUtil.getSize(activity, response.getTemplate().getMargin());

        setupAnimations();

        webViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());

        resizableLayout.getLayoutParams().width = size.getWidth();
        resizableLayout.getLayoutParams().height = size.getHeight();

        Log.d(TAG, "size.width: " + size.getWidth() + " size.height: " + size.getHeight());
    }

    /**
     * onTick does nothing, and onFinish runs the same close animation as the close button.
     */
    public class AutoCloseTimer extends CountDownTimer {
        public AutoCloseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) { }

        @Override
        public void onFinish() {
            close();
        }
    }
}
