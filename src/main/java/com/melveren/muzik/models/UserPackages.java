/*
 * Fetches the logged-in user's package state from the userPackages endpoint and writes it into the
 * shared Login user info. getUserPackages skips the call while one is pending or when no user is
 * logged in. On success it copies credit, packages and role into Login.UserInfo, sends the
 * USER_PACKAGES local broadcast, saves the login, may clear the session's non-premium flag, and
 * uploads offline stream logs. The static GETTING_USER_PACKAGES flag is set after the request is
 * sent and cleared on both success and failure.
 */
package com.melveren.muzik.models;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import app.api.ApiRequest;
import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.SessionManager;

import app.player.StreamLogManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UserPackages {

    /**
     * Action of the local broadcast sent after fresh package data is stored; receivers registered
     * for it with LocalBroadcastManager can then reread Login's user info.
     */
    public static final String USER_PACKAGES = "com.melveren.muzik.userpackages";
    // Prevents a second request while one is still running
    public static boolean GETTING_USER_PACKAGES;

    /**
     * Returns at once, with no callback, if a request is pending or Login.isLogin() is false, so
     * callers get no signal in those cases.
     */
    public static void getUserPackages(final Context context) {

        if (GETTING_USER_PACKAGES) {
            return;
        }
        if (!Login.isLogin()) {
            return;
        }

        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject) {
                try {
                    Login.UserInfo userInfo = Login.getInstance().getUserInfo();

                    // Each key is applied only if present and not null, so a response missing one
                    // part keeps the previous credit, packages or role.
                    if (jsonObject.has("creditAmount") && !jsonObject.get("creditAmount").isJsonNull()) {
                        userInfo.setCredit(jsonObject.get("creditAmount").getAsInt());
                    }

                    if (jsonObject.has("packages") && !jsonObject.get("packages").isJsonNull()) {
                        userInfo.setUserPackageInfoList(jsonObject.get("packages").getAsJsonArray());
                    }

                    if (jsonObject.has("role") && !jsonObject.get("role").isJsonNull()) {
                        userInfo.setUserRoleInfo(jsonObject.get("role").getAsJsonObject());
                    }

                    // Sent after all three updates, so listeners see the new state, but before
                    // saveLogin, so it does not wait for persistence.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(USER_PACKAGES));

                    Login.saveLogin(Login.getInstance(), context);

                    // Only moves from non-premium to premium: the session flag is cleared when
                    // Login now reports premium and is never set to true here.
                    if (SessionManager.getInstance(context).isNonPremiumState() && Login.isPremium()) {
                        SessionManager.getInstance(context).setNonPremiumState(false);
                    }

                    StreamLogManager.uploadOfflineLogs(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after normal completion and after a caught exception, so a malformed
                // response does not block later calls.
                GETTING_USER_PACKAGES = false;
            }

            @Override
            public void fail(JsonObject jsonObject, int resultCode) {
                // Failure clears the flag too, letting the next call retry.
                GETTING_USER_PACKAGES = false;
            }
        };


        ApiRequest apiRequest = new ApiRequest(context, resultListener);
        JsonObject jsonObject = RequestBodies.emptyBody();
        apiRequest.setShowDialog(false);
        apiRequest.request(jsonObject, ApiEndpoints.userPackages);

        // Set right after request() returns; this is the only place the flag becomes true.
        GETTING_USER_PACKAGES = true;


    }

}
