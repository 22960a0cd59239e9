/*
 * Drives the stage WebView's page lifecycle. On construction it registers the JavaScript bridge.
 * It shows the progress bar while a page loads and fades the page in once loading finishes.
 * Navigation to the stage session-timeout page is caught before it loads and replaced by an
 * auto-login. When that login succeeds, or after a second attempt, the stage URL is reloaded with
 * fresh user and session headers through Stage.injectHeaders. The static StageFragment.STAGE_URL
 * is read at each check, so it must be set before the first load.
 */
package com.melveren.muzik.stage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import login.AutoLoginManager;
import app.base.BaseActivity;
import com.melveren.muzik.models.Login;
import app.api.ResultListener;

public class InterceptingWebViewClient extends WebViewClient {
    public static final String TAG = "StageInterceptingWVC";
    /**
     * Name under which the page's JavaScript reaches the StageJsInterface methods, as
     * window.Android.
     */
    public final String JS_BRIDGE_NAME_BTWN_STAGE_MUUD = "Android";

    public BaseActivity mContext = null;
    public WebView mWebView = null;
    public StageJsInterface mJSSubmitIntercept = null;
    public ProgressBar stageLoading;

    public InterceptingWebViewClient(BaseActivity context, WebView webView, ProgressBar stageLoadingView) {
        mContext = context;
        mWebView = webView;
        stageLoading = stageLoadingView;

        // Expose the native bridge to the stage page's JavaScript
        mJSSubmitIntercept = new StageJsInterface(mContext);
        // Registered before the fragment's first loadUrl, because an interface added this way is
        // only visible to pages loaded afterwards.
        mWebView.addJavascriptInterface(mJSSubmitIntercept, JS_BRIDGE_NAME_BTWN_STAGE_MUUD);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Routes the request-based callback into the String overload so both callback variants
        // share one timeout check.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The progress bar fades out over 500 ms while the page fades in over 1500 ms. The bar is
        // set to GONE only when the longer page fade ends, so it is hidden after the content is
        // fully shown.
        stageLoading.animate()
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());

        // The fragment starts the WebView at alpha 0, so making it visible alone would still show
        // nothing until this fade raises alpha to 1.
        mWebView.setVisibility(View.VISIBLE);
        mWebView.animate()
                .alpha(1f)
                .setDuration(1500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        stageLoading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Brought back for every new page load, including the header reload after a session check.
        stageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url){
        Log.d(TAG,url);

        // Both spellings are matched because STAGE_URL may or may not end in a slash, and
        // onReceivedSslError builds the timeout URL either way. Returning true stops the WebView
        // from loading the timeout page and runs the session check instead. Any other URL returns
        // false and loads normally.
        if (url.equals(StageFragment.STAGE_URL + "/session-timeout") ||
                url.equals(StageFragment.STAGE_URL + "session-timeout")) {
            this.checkOurLoginSessionKeyValid(webView);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReceivedSslError(
            WebView view, final SslErrorHandler handler, SslError error) {
        String certHost = error.getCertificate().getIssuedTo().getCName();

        if (certHost.contains("streaming.example")) {
            handler.cancel();
        } else {
            if (StageFragment.STAGE_URL.lastIndexOf("/") == StageFragment.STAGE_URL.length()-1){
                view.loadUrl(StageFragment.STAGE_URL + "session-timeout");
            } else {
                handler.cancel();
                view.loadUrl(StageFragment.STAGE_URL + "/session-timeout");
            }
        }
    }

    private void checkOurLoginSessionKeyValid(final WebView webView) {
        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();

        // The false flag is passed unchanged to AutoLoginManager, and the outcome arrives
        // asynchronously through the listener.
        AutoLoginManager.performAutoLogin(mContext, new ResultListener() {
            @Override
            public void success(JsonObject result) {
                try {
                    // A statusCode of the string "200" reloads the stage with headers; any other
                    // code goes to refreshLoginSessionKey for a second attempt. A result with no
                    // statusCode throws inside the try and is only logged, leaving the page as it
                    // is.
                    if (result.get("statusCode").getAsString().equals("200")) {
                        Stage.injectHeaders(webView, StageFragment.STAGE_URL);
                    } else {
                        refreshLoginSessionKey(webView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(JsonObject soapFault,int faultType) {
            }

        }, false);
    }

    /**
     * Second auto-login attempt. Its success reloads the stage with headers without checking
     * statusCode, sending whatever id and key the Login singleton holds at that moment.
     */
    private void refreshLoginSessionKey(final WebView webView) {

        ResultListener callback = new ResultListener() {
            @Override
            public void success(JsonObject result) {
                Stage.injectHeaders(webView, StageFragment.STAGE_URL);
            }

            @Override
            public void fail(JsonObject soapFault, int faultType) {
            }
        };

        AutoLoginManager.performAutoLogin(mContext, callback, false);
    }

}
