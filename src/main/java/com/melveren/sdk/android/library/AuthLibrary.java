/*
 * Opens the SDK login screen. It builds a language-specific login URL, creates a LoginPresenter,
 * and records that presenter in the SDK's shared presenter list.
 */
package com.melveren.sdk.android.library;

import android.app.Activity;
import android.util.Log;

import com.melveren.sdk.android.listeners.LoginListener;
import com.melveren.sdk.android.utils.WebServices;

public class AuthLibrary {
    public static final String TAG = "AuthLibrary";

    public static void showLogin(Activity activity, LoginListener dismissListener) {

        try {
            String language = MELVERENSdk.getConfiguration().getAppLanguage();
            // The configured app language is appended directly to the login path.
            String loginWsUrl = WebServices.getLoginPath() + language;
            Log.d(TAG, "Login url: " + loginWsUrl);

            LoginPresenter presenter = new LoginPresenter(activity, loginWsUrl, dismissListener);
            // The presenter is kept in the SDK-wide list after creation.
            MELVERENSdk.getPresenterList().add(presenter);

        } catch (Exception e) {

            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

            // The listener is optional. Without one, a failure is only logged.
            if (dismissListener != null) {
                dismissListener.onError(e.getMessage());
            }

        }

    }

}
