/*
 * Sends a login request built from credentials stored in SharedPreference, choosing normal or SSO
 * credentials by the saved login type. The synchronized login(context, listener, isDialog) merges
 * overlapping calls. The caller that finds the shared listener list empty sends the request, and
 * later callers only queue their listener while it is pending. When the answer arrives, success
 * stores a new Login and notifies every queued listener, and fail notifies them and may log the
 * user out. Both callbacks clear the list, so the next call starts a fresh request.
 */
package com.melveren.muzik.login;

import android.content.Context;

import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class AutoLogin {

    public final static String LOGIN = "com.melveren.music.login";

    /**
     * Values compared with the stored login type. login() sends a request only for NORMAL_LOGIN
     * and SSO_LOGIN, and NON_LOGIN sends nothing.
     */
    public static final int NORMAL_LOGIN = 3;
    public static final int SSO_LOGIN = 4;
    public static final int NON_LOGIN = 0;

    /**
     * Listeners waiting on the pending login. An empty list means no request is being tracked. A
     * null listener is never queued, so while such a request is pending the list stays empty and
     * another call starts a second request.
     */
    public static List<SoapResponseListener> loginResponseListeners = new ArrayList<SoapResponseListener>();

    /**
     * Sends a Facebook login, using the stored FB user id and FB email as the two credentials.
     * login() never calls this method.
     */
    public static void fbLogin(final Context context,
                               SoapResponseListener listener, boolean showDialog) {

        SharedPreference preference = SharedPreference.getInstance(context);

        String userName = preference.getFBUserId();

        String password = preference.getFBEmail();

        SoapRequestAsync request = new SoapRequestAsync(context, listener);

        SoapObject soapObject = Soap.loginViaFB(userName, password);

        request.showDialog(showDialog);

        request.execute(soapObject);
    }

    public static void login(Context context) {
        // Does nothing when a session already exists. Otherwise it starts a request with no caller
        // listener and no dialog.
        if (Login.isLogin()) return;

        login(context, null, false);
    }

    /**
     * Builds the SOAP login from the stored normal credentials and runs it asynchronously. The
     * listener receives the raw SOAP result.
     */
    public static void normalLogin(final Context context,
                                   SoapResponseListener listener, boolean isDialog) {

        SharedPreference preference = SharedPreference.getInstance(context);

        String userName = preference.getNormalUserName();

        String password = preference.getNormalPassword();

        SoapRequestAsync request = new SoapRequestAsync(context, listener);

        SoapObject soapObject = Soap.login(userName, password);

        request.showDialog(isDialog);

        request.execute(soapObject);
    }

    /**
     * Same as normalLogin, but it uses the stored SSO credentials and Soap.ssoLogin.
     */
    public static void ssoLogin(final Context context,
                                SoapResponseListener listener, boolean isDialog) {

        SharedPreference preference = SharedPreference.getInstance(context);

        String userName = preference.getSSOUserName();

        String password = preference.getSSOPassword();

        SoapRequestAsync request = new SoapRequestAsync(context, listener);

        SoapObject soapObject = Soap.ssoLogin(userName, password);

        request.showDialog(isDialog);

        request.execute(soapObject);
    }

    /**
     * Being synchronized makes the empty check and the add into one step for concurrent callers.
     * The response callbacks later clear the list.
     */
    public synchronized static void login(final Context context,
                                          SoapResponseListener listener, boolean isDialog) {
        if (loginResponseListeners.size() == 0) {

            if (listener != null) loginResponseListeners.add(listener);

            int loginType = SharedPreference.getInstance(context).getLoginType();

            SoapResponseListener responseListener = new SoapResponseListener() {

                @Override
                public void success(SoapObject result) {

                    // The session is stored before any listener runs, so queued listeners see the
                    // new login already set.
                    Login inst = new Login(SoapJson.toJson(result));

                    Login.setInstance(inst, context);

                    for (SoapResponseListener listener : loginResponseListeners) {

                        listener.success(result);
                    }

                    // Emptying the list lets the next login() call send a new request instead of
                    // only queueing.
                    loginResponseListeners.clear();
                }

                @Override
                public void fail(SoapObject result, int status) {
                    for (SoapResponseListener listener : loginResponseListeners) {

                        listener.fail(result, status);
                    }

                    System.out.println("Error Code Autologin: " + status);

                    loginResponseListeners.clear();

                    // Only for these status codes is the stored session dropped through
                    // Login.logout. Any other failure leaves it in place.
                    if (status == 20
                            || status == 3
                            || status == 7
                            || status == 504
                            || status == 505)
                        Login.logout(context);
                }

            };

            // Only these two branches send a request and attach responseListener. Any other type
            // leaves the queued listener uncalled.
            if (loginType == NORMAL_LOGIN)
                normalLogin(context, responseListener, isDialog);

            else if (loginType == SSO_LOGIN)
                ssoLogin(context, responseListener, isDialog);

            // login type 2 (Facebook) is no longer supported, so the user is logged out
            else if (loginType == 2)
                Login.logout(context);

            // No request was sent, so nothing will empty the list later.
            if (loginType != NORMAL_LOGIN && loginType != SSO_LOGIN)
                loginResponseListeners.clear();

        } else if (listener != null) loginResponseListeners.add(listener);

    }

}
