/*
 * Runs a web-based sign-in: the activity opens the authorize URL from its intent in a WebView with
 * JavaScript enabled, after wiping storage, session cookies and cache so each attempt starts
 * fresh. PageWebViewClient watches navigation, and when the page redirects to the connected path
 * it takes the access and refresh tokens from the query and passes them to requestLogin, which
 * exchanges the access token with the backend. On success the session, analytics and user profile
 * are updated; on failure the web session is wiped and the authorize page is loaded again. A CA
 * certificate from the app assets is loaded into trustManagerFactory before loading starts, and
 * SSL errors are let through only when the server certificate passes that trust check and names
 * the host.
 */
package com.melveren.muzik.login.activity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.analytics.ObsalioEventManager;
import app.login.AbstractLoginActivity;
import app.user.UserProfile;
import app.util.ConfigFlags;
import app.util.EventStubs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;

import app.databinding.WebPageBaseBinding;

import core.AnalyticsProvider;

import tracking.Analytics;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MCLoginActivity extends AbstractLoginActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String baseUrl;
    /**
     * Built by loadCertificate from the bundled CA and stays null if that fails; in that case the
     * SSL check in PageWebViewClient throws inside its try block and every untrusted-certificate
     * error is cancelled.
     */
    public TrustManagerFactory trustManagerFactory = null;
    /**
     * Taken unchanged from the intent extra "authorizeURL" and loaded again by every
     * clearSessionAndLoad call.
     */
    public String authorizeUrl;

    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;

    @Override
    public void checkLogin() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebPageBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.mc_login);
        webView = binding.webView;
        progressBar = binding.progressBar;
        authorizeUrl = getIntent().getStringExtra("authorizeURL");
        // baseUrl keeps only the protocol, "://", the host and a trailing slash, dropping port,
        // path and query; a malformed or missing URL leaves baseUrl null and the exception is
        // swallowed.
        try {
            URL url = new URL(authorizeUrl);
            baseUrl = url.getProtocol() + "://" + url.getHost() + "/";
        } catch (MalformedURLException ignored) {
        }

        // The trust store has to exist before the WebView starts loading, because
        // onReceivedSslError reads trustManagerFactory; a failure here is only logged and loading
        // goes on.
        try {
            loadCertificate();
        } catch (Exception e) {
            EventStubs.logEvent("MC_URL_CERT: " + e.getMessage());
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        analytics = AnalyticsProvider.getInstance(this);
        // Called after both clients are set, so they already handle the very first page load.
        clearSessionAndLoad();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is nothing to go back to does the
        // activity handle the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Creates an in-memory key store that holds just the X.509 certificate parsed from the asset
     * muud.der under the alias "ca", then initialises trustManagerFactory from it, so its trust
     * managers check chains against that one certificate.
     */
    public final void loadCertificate() throws CertificateException, FileNotFoundException, IOException, KeyStoreException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream and null password creates an empty store instead of reading
        // one.
        keyStore.load(null, null);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        InputStream in = new BufferedInputStream(getResources().getAssets().open("muud.der"));
        Certificate ca;
        try {
            ca = cf.generateCertificate(in);
            EventStubs.logEvent("MC_URL_CERT: ca-root DN=" + ((X509Certificate) ca).getSubjectDN());
        } finally {
            // The stream is closed whether parsing succeeds or not; a parse error still propagates
            // to onCreate, where it is logged.
            in.close();
        }

        // Create a KeyStore containing our trusted CAs
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        this.trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        this.trustManagerFactory.init(keyStore);
    }

    /**
     * Wipes web storage, session cookies, cache, history, form data and remembered SSL decisions,
     * then loads authorizeUrl, so a retry after a failed login starts with nothing left from the
     * previous attempt. Only session cookies are removed; persistent cookies stay.
     */
    public final void clearSessionAndLoad() {
        WebStorage.getInstance().deleteAllData();
        // API 22 and later use CookieManager directly and flush the change to storage; older
        // releases need CookieSyncManager started around the removal and synced afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            cm.setAcceptThirdPartyCookies(webView, true);
            cm.removeSessionCookies(null);
            cm.flush();
        } else {
            //noinspection deprecation
            CookieSyncManager ccm = CookieSyncManager.createInstance(MCLoginActivity.this);
            ccm.startSync();
            //noinspection deprecation
            CookieManager cm = CookieManager.getInstance();
            cm.removeSessionCookie();
            ccm.stopSync();
            ccm.sync();
        }
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        // Clearing remembered SSL decisions makes the WebView call onReceivedSslError again
        // instead of reusing an earlier proceed or cancel.
        webView.clearSslPreferences();
        webView.loadUrl(authorizeUrl);
    }

    /**
     * Sends only the access token to the loginViaMc endpoint; the refresh token is captured by the
     * success callback and stored through saveLoginSession.
     */
    public final void requestLogin(String accessToken, final String refreshToken) {
        ApiRequest apiRequest = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject resultObj) {
                Login login = new Login(resultObj);

                // saveLoginSession stores the refresh token and login type 5 before onLoginSuccess
                // runs.
                saveLoginSession(login, refreshToken);

                helper.setLoggedIn(true);

                Login.UserInfo userInfo = Login.getInstance().getUserInfo();

                String user_id = Login.getInstance().getUserInfo().getId();
                Analytics.INSTANCE.setUserId(baseActivity, user_id);
                Bundle params = new Bundle();
                params.putString("LoginKanali", "Mc_Login");
                params.putString("Result", "Success");
                Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);

                ConfigFlags.isEnabled();

                syncObsalioUser(userInfo);
                ObsalioEventManager.sendLoginEvent(baseActivity, "Mc_Login", "200", "Mc_Login -> Success");
            }

            @Override
            public void fail(JsonObject resultObj, int error) {
                handleErrorResponse(resultObj, error, "Mc_Login");

                // Loads the authorize page again with a wiped session, so the user can retry on
                // the same screen.
                resetWebSession(MCLoginActivity.this);

                Bundle params = new Bundle();
                params.putString("LoginKanali", "Mc_Login");
                params.putString("Result", "Failed");
                Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);
            }
        });

        apiRequest.request(RequestBodies.accessTokenRequest(accessToken), ApiEndpoints.loginViaMc);
    }

    /**
     * Copies the user info into a UserProfile, turning each null field into an empty string and
     * taking the user type from the global Login.isPremium flag, then sends it with
     * Obsalio.updateUser.
     */
    public static void updateObsalioUser(Login.UserInfo userInfo) {
        UserProfile userProfile = new UserProfile();
        if (userInfo.getId() != null) {
            userProfile.setUserId(userInfo.getId());
        } else {
            userProfile.setUserId("");
        }
        if (userInfo.getMsisdn() != null) {
            userProfile.setMsisdn(userInfo.getMsisdn());
        } else {
            userProfile.setMsisdn("");
        }
        if (userInfo.getEmail() != null) {
            userProfile.setEmail(userInfo.getEmail());
        } else {
            userProfile.setEmail("");
        }
        if (userInfo.getName() != null) {
            userProfile.setName(userInfo.getName());
        } else {
            userProfile.setName("");
        }
        if (Login.isPremium()) {
            userProfile.setUserType("premium");
        } else {
            userProfile.setUserType("free");
        }
        userProfile.setGender(2);
        userProfile.setMaritalStatus(2);
        Obsalio.updateUser(userProfile);
    }


    /**
     * Login type 5 differs from the 3 written by NormalLoginActivity, whose onCreate fills in
     * saved credentials only for type 3.
     */
    public void saveLoginSession(Login login, String refreshToken) {
        helper.setRefreshToken(refreshToken);
        helper.setLoginType(5);
        onLoginSuccess(login);
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            getProgressBar(MCLoginActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            getProgressBar(MCLoginActivity.this).setVisibility(View.VISIBLE);
        }

        /**
         * Lets an SSL error through only when it is SSL_UNTRUSTED, the certificate passes one of
         * the trust managers built from the bundled CA, and certMatchesHost finds the page's host
         * in it; every other case, including any exception, cancels the load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            EventStubs.logEventWithParam("MC_URL_SSL", "onReceivedSslError");
            final boolean passVerify;
            if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                SslCertificate sslCert = error.getCertificate();
                X509Certificate cert;
                final String subjectDN = sslCert.getIssuedTo().getDName();
                new StringBuilder().append("subjectDN: ").append(subjectDN);
                boolean foundInTrustedStore = false;
                try {
                    // The X509Certificate inside SslCertificate is read through its private field
                    // mX509Certificate; if the field is missing or can't be accessed, the
                    // exception lands in the outer catch and the connection is cancelled.
                    Field f1 = sslCert.getClass().getDeclaredField("mX509Certificate");
                    f1.setAccessible(true);
                    cert = (X509Certificate) f1.get(sslCert);
                    // Only the leaf certificate is checked, passed as a one-element chain with the
                    // auth type "generic".
                    X509Certificate[] certArray = new X509Certificate[1];
                    certArray[0] = cert;
                    for (TrustManager t : trustManagerFactory.getTrustManagers()) {
                        if (t instanceof X509TrustManager) {
                            final X509TrustManager x509TrustManager = (X509TrustManager) t;
                            try {
                                // The first trust manager that accepts the chain ends the loop; a
                                // rejection is logged and the next one is tried.
                                x509TrustManager.checkServerTrusted(certArray, "generic");
                                foundInTrustedStore = true;
                                break;
                            } catch (Exception exception) {
                                EventStubs.logEventWithParam("MC_URL_CERT", "verify trustManager failed: " + exception);
                            }
                        }
                    }
                    // A trusted chain is still rejected unless the certificate also names the host
                    // of the failing URL.
                    foundInTrustedStore = foundInTrustedStore && certMatchesHost(cert, Uri.parse(error.getUrl()).getHost());
                    EventStubs.logEventWithParam("MC_URL_CERT", "passVerify: " + foundInTrustedStore);
                } catch (Exception e) {
                    EventStubs.logEventWithParam("MC_URL_CERT", "verify cert fail:" + e);
                }
                passVerify = foundInTrustedStore;
            } else {
                passVerify = false;
            }

            if (passVerify) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The query may carry access and refresh tokens, so only the part before it is logged
            int queryStart = url.indexOf('?');
            EventStubs.logEventWithParam("MC_URL", queryStart >= 0 ? url.substring(0, queryStart) : url);
            // A redirect to the connected path carries the tokens in its query; returning true
            // stops the WebView from loading it and hands the tokens to requestLogin.
            if (url.contains("/user/mcc/connected")) {
                Uri webUrl = Uri.parse(url);

                // Either parameter is null when it is absent, and it is passed on as is.
                String accessToken = webUrl.getQueryParameter("access_token");
                String refreshToken = webUrl.getQueryParameter("refresh_token");
                loginWithTokens(MCLoginActivity.this, accessToken, refreshToken);
                return true;
            } else if (url.contains("/user/mcc/error")) {
                finish();
            } else if (url.contains("callback?error=invalid_request&error_description=invalid%20request")) {
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Accepts the host when a DNS subject alternative name (type 2) equals it, ignoring case, or
     * when a wildcard name covers exactly one leftmost label. Example: the name "*.x.y" gives the
     * suffix ".x.y"; for the host "a.x.y" the first dot is at 1 and 5 - 5 + 1 = 1, so it matches,
     * while "b.a.x.y" gives 7 - 5 + 1 = 3 against dot 1 and fails. A certificate with no
     * alternative names never matches.
     */
    private static boolean certMatchesHost(X509Certificate cert, String host) {
        if (cert == null || host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        try {
            Collection<List<?>> names = cert.getSubjectAlternativeNames();
            if (names == null) {
                return false;
            }
            for (List<?> entry : names) {
                // Skips entries that are not two-element DNS names, such as IP address entries.
                if (entry.size() < 2 || !Integer.valueOf(2).equals(entry.get(0))) {
                    continue;
                }
                String name = String.valueOf(entry.get(1)).toLowerCase(Locale.US);
                if (name.equals(host)) {
                    return true;
                }
                if (name.startsWith("*.") && host.endsWith(name.substring(1))) {
                    int dot = host.indexOf('.');
                    // dot > 0 rejects a host that starts with a dot, such as ".x.y" itself.
                    if (dot > 0 && dot == host.length() - name.length() + 1) {
                        return true;
                    }
                }
            }
        } catch (CertificateParsingException ignored) {
        }
        return false;
    }

    public static void loginWithTokens(MCLoginActivity mcLoginActivity, String accessToken, String refreshToken) {
        mcLoginActivity.requestLogin(accessToken, refreshToken);

    }

    public static void syncObsalioUser(Login.UserInfo userInfo) {
        updateObsalioUser(userInfo);
    }

    /**
     * Drives the progress bar while a page loads; PageWebViewClient shows the bar when a page
     * starts and hides it when the page finishes.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            getProgressBar(MCLoginActivity.this).setProgress(newProgress);
        }
    }

    public static ProgressBar getProgressBar(MCLoginActivity mcLoginActivity) {
        return mcLoginActivity.progressBar;

    }

    public static void resetWebSession(MCLoginActivity mcLoginActivity) {
        mcLoginActivity.clearSessionAndLoad();
    }
}
