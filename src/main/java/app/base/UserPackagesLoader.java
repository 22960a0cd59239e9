/*
 * Loads the user's offer packages from the server as a singleton, with the loading flag blocking
 * overlapping requests. On success it tells the listener, copies packages, credit and role into
 * the saved login when autoUpdate is on, sends a local user packages broadcast and saves the
 * login. On failure the flag clears and the listener gets an empty result. stop only clears the
 * flag, which lets the next fetch go ahead.
 */
package app.base;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.EventStubs;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfoList;

public class UserPackagesLoader {

    public Context context;

    public static UserPackagesLoader instance;

    public PackagesListener listener;

    public boolean loading;

    /**
     * Decides whether the request shows a progress dialog.
     */
    public boolean refreshRequested;

    /**
     * When false, a success still notifies and broadcasts but leaves the login's package, credit
     * and role data unchanged.
     */
    public boolean autoUpdate = true;

    public UserPackagesLoader(Context context) {
        this.context = context;
    }

    public static UserPackagesLoader getInstance(Context context) {
        if (instance == null) {
            instance = new UserPackagesLoader(context);
        }
        return instance;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setListener(PackagesListener l) {
        this.listener = l;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRefreshRequested(boolean refreshRequested) {
        this.refreshRequested = refreshRequested;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void stop() {
        loading = false;
        EventStubs.logEventWithParam("CVUGM-2131", "Called 'getUserPackages' Service Stopped");
    }


    public void fetchUserPackages() {
        ApiRequest request = new ApiRequest(context, new ResultListener() {

            @Override
            public void success(JsonObject jObject) {
                OfferPackageInfoList offerPackageInfoList = new OfferPackageInfoList(jObject);
                if (listener != null) {
                    // An empty package list reports 1 with null, the same as a failure, and a
                    // non-empty list reports -1 with the parsed data.
                    if (offerPackageInfoList.getOfferPackageList().size() == 0) {
                        listener.onPackagesLoaded(1, null);
                    } else {
                        listener.onPackagesLoaded(-1, offerPackageInfoList);
                    }
                }
                if (autoUpdate) {
                    Login login = Login.getInstance();
                    // Nothing is copied when there is no login or no user info.
                    if (login != null) {
                        if (login.getUserInfo() != null) {
                            Login.UserInfo userInfo = login.getUserInfo();
                            userInfo.setUserPackageInfoList(offerPackageInfoList.getUserPackageInfoList());
                            userInfo.setCredit(offerPackageInfoList.getCreditAmount());
                            userInfo.setUserRoleInfo(offerPackageInfoList.getRole());
                        }
                    }
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                        new Intent("com.melveren.muzik.userpackages"));
                // Saved even when autoUpdate is off, after the broadcast has gone out.
                Login.saveLogin(Login.getInstance(), context);
                setLoading(false);
            }

            @Override
            public void fail(JsonObject jObject, int code) {
                setLoading(false);
                if (listener != null) {
                    listener.onPackagesLoaded(1, null);
                }
            }
        });
        // While a request is in flight, the call is only logged and the newly built ApiRequest is
        // dropped unsent.
        if (!isLoading()) {
            EventStubs.logEventWithParam("CVUGM-2131", "Call 'getUserPackages' Service");
            JsonObject body = RequestBodies.emptyBody();
            request.setShowDialog(refreshRequested);
            request.request(body, ApiEndpoints.userPackages);
            // Set after sending, and cleared by either callback or by stop.
            setLoading(true);
        } else {
            EventStubs.logEventWithParam("CVUGM-2131", "Call 'getUserPackages' Service. But already called so process cancelled.");
        }
    }

}
