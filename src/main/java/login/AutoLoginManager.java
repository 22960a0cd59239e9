/*
 * Logs a user back in from credentials or a refresh token saved by SessionManager, choosing the
 * request by the stored login type. Calls that arrive while a request with queued listeners is
 * running are merged into that request. performAutoLogin queues the caller's listener in the
 * shared static pendingCallbacks list, builds one response listener and hands it to
 * loginWithNormal, loginWithSso or loginWithMc. On a response every queued listener is told the
 * outcome, analytics events are sent and the list is cleared. Some failures, login type 2 and
 * empty saved credentials log the user out and open the normal login screen.
 */
package login;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import app.shared.AppConstants;
import tracking.Analytics;
import app.util.EventStubs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.models.Login;

import java.util.ArrayList;
import java.util.List;

public class AutoLoginManager {

    /**
     * Last context passed to performAutoLogin; the success path uses it for the premium banner
     * broadcast.
     */
    public static Context appContext;
    /**
     * Listeners waiting for the current request. A non-empty list is what marks a request as in
     * flight, so a call with a null listener starts a request without marking it.
     */
    public static List<ResultListener> pendingCallbacks = new ArrayList<>();

    /**
     * Silent login entry point: it does nothing when a user is already logged in, and otherwise
     * starts a request with no listener and no dialog.
     */
    public static void autoLogin(Context context) {
        if (Login.isLogin()) {
            return;
        }

        performAutoLogin(context, null, false);
    }

    /**
     * Synchronized so the size check and the add after it act as one step across threads. Example:
     * call A with listener LA finds the list empty, adds LA and sends a request. Call B with LB
     * arrives before the response, finds size 1, adds LB and returns, so A's single response
     * answers both.
     */
    public static synchronized void performAutoLogin(Context context, ResultListener resultListener, boolean showAction) {
        appContext = context;

        if (pendingCallbacks.size() != 0) {
            if (resultListener != null) {
                pendingCallbacks.add(resultListener);
            }

            return;
        }

        if (resultListener != null) {
            pendingCallbacks.add(resultListener);
        }

        // login types: 3 = normal, 4 = SSO, 5 = MC
        int loginType = SessionManager.getInstance(context).getLoginType();

        ResultListener logResultListener = new ResultListener() {

            @Override
            public void success(JsonObject result) {
                // Any exception while building the user, notifying listeners or logging lands in
                // the catch, which clears the queue. Listeners after one that threw, or all of
                // them if the Login construction throws, are then never called.
                try {
                    Login user = new Login(result);
                    Login.setInstance(user, context);

                    for (ResultListener listener : pendingCallbacks) {
                        listener.success(result);
                    }

                    pendingCallbacks.clear();

                    String event1 = "";
                    String event2 = "";

                    if (loginType == 3) {
                        event1 = "Normal_Login";
                    } else if (loginType == 4) {
                        event1 = "Sso_Login";
                    } else if (loginType == 5) {
                        event1 = "Mc_Login";
                    }
                    ObsalioEventManager.sendLoginEvent(context, event1, "200", "Auto_Login -> Success");
                    // The input type is GSM when the user info has a non-empty MSISDN, otherwise
                    // email when it has a non-empty email; with neither, or with no user info, it
                    // stays empty.
                    if (user.getUserInfo() != null) {
                        if (user.getUserInfo().getMsisdn() != null && !"".equals(user.getUserInfo().getMsisdn())) {
                            event2 = "Gsm_Login";
                        } else if (user.getUserInfo().getEmail() != null && !"".equals(user.getUserInfo().getEmail())) {
                            event2 = "Email_Login";
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("LoginKanali", event1);
                    bundle.putString("InputType", event2);
                    bundle.putString("Result", "Success");

                    Analytics.instance.logEvent(context, "Giris", bundle);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    pendingCallbacks.clear();
                }
                // Runs after the try even when it threw, so a premium user still triggers the
                // banner broadcast on appContext.
                if (Login.isPremium()) {
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(AppConstants.premiumBannerKey));
                }
            }

            @Override
            public void fail(JsonObject result, int code) {
                // Every queued listener hears the failure first; the list is cleared only after
                // the events are logged.
                for (ResultListener listener : pendingCallbacks) {
                    listener.fail(result, code);
                }

                String event1 = "";
                if (loginType == 3) {
                    event1 = "Normal_Login";
                } else if (loginType == 4) {
                    event1 = "Sso_Login";
                } else if (loginType == 5) {
                    event1 = "Mc_Login";
                }

                ObsalioEventManager.sendLoginEvent(context, event1, String.valueOf(code), "Auto_Login -> " + ErrorMessageHelper.getErrorDescription(result));

                Bundle bundle = new Bundle();
                bundle.putString("LoginKanali", event1);
                bundle.putString("Result", "Failed");

                Analytics.instance.logEvent(context, "Giris", bundle);

                EventStubs.logEvent("Error Code Autologin: " + code);

                pendingCallbacks.clear();


                // For type 5 any failure logs the user out, and the login screen opens only when a
                // context exists to broadcast and start the activity from. Other types log out
                // only for codes 20, 3, 7, 504 and 505 and keep the session for every other code.
                if(loginType == 5) {
                    if(context != null) {
                        Login.logout(context);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
                        Intent intent = new Intent(context, NormalLoginActivity.class);
                        // NEW_TASK is needed because the context may be an application or service
                        // context rather than an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Login.logout(context);
                    }

                } else if (code == 20 || code == 3 || code == 7 || code == 504 || code == 505) {
                    Login.logout(context);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
                    Intent intent = new Intent(context, NormalLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };

        // Any type other than 2 to 5 sends no request and calls no listener; the pending list is
        // cleared so later calls can start a request.
        if (loginType == 3) {
            loginWithNormal(context, logResultListener, showAction);
        } else if (loginType == 4) {
            loginWithSso(context, logResultListener, showAction);
        } else if (loginType == 5) {
            loginWithMc(context, logResultListener, showAction);
        } else if (loginType == 2) {
            // Type 2 never sends a request: queued listeners are dropped without being called, and
            // the user is logged out and sent to the login screen.
            pendingCallbacks.clear();
            Login.logout(context);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
            Intent intent = new Intent(context, NormalLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            pendingCallbacks.clear();
        }
    }

    /**
     * Sends the saved username and password to the login endpoint; showResult only controls
     * whether ApiRequest shows its dialog.
     */
    public static void loginWithNormal(Context context, ResultListener resultListener, boolean showResult) {

        SessionManager sessionManager = SessionManager.getInstance(context);

        String username = sessionManager.getUsername();
        String password = sessionManager.getPassword();

        // Only empty strings take this logout path; a null value passes the check and goes into
        // the request body. Queued listeners are dropped here without a callback.
        if ("".equals(username) || "".equals(password)) {
            pendingCallbacks.clear();
            Login.logout(context);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
            Intent intent = new Intent(context, NormalLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ApiRequest apiRequest = new ApiRequest(context, resultListener);
            JsonObject requestParams = RequestBodies.loginRequest(username, password);
            apiRequest.setShowDialog(showResult);
            apiRequest.request(requestParams, ApiEndpoints.login);
        }
    }

    /**
     * Same flow as loginWithNormal, but with the SSO credentials and the SSO endpoint; the body
     * comes from the same loginRequest helper.
     */
    public static void loginWithSso(Context context, ResultListener resultListener, boolean showAction) {
        SessionManager sessionManager = SessionManager.getInstance(context);

        String username = sessionManager.getSsoUsername();
        String password = sessionManager.getSsoPassword();

        if ("".equals(username) || "".equals(password)) {
            pendingCallbacks.clear();
            Login.logout(context);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
            Intent intent = new Intent(context, NormalLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ApiRequest apiRequest = new ApiRequest(context, resultListener);
            JsonObject requestParams = RequestBodies.loginRequest(username, password);
            apiRequest.setShowDialog(showAction);
            apiRequest.request(requestParams, ApiEndpoints.ssoLogin);
        }
    }

    /**
     * Exchanges the saved refresh token at the MC auto-login endpoint. Unlike the other two paths
     * there is no empty check, so the request is sent with whatever token is stored.
     */
    public static void loginWithMc(Context context, ResultListener resultListener, boolean showAction) {

        SessionManager sessionManager = SessionManager.getInstance(context);

        String refreshToken = sessionManager.getRefreshToken();

        ApiRequest apiRequest = new ApiRequest(context, resultListener);
        JsonObject requestParams = RequestBodies.refreshTokenRequest(refreshToken);
        apiRequest.setShowDialog(showAction);
        apiRequest.request(requestParams, ApiEndpoints.autoLoginViaMc);

    }

}
