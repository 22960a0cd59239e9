/*
 * Runs a check against the SDK backend as an Android AsyncTask: it posts a LoginResultRequest
 * describing the device, app and user, and hands the parsed CheckVersionResponse to a presenter.
 * onPreExecute runs on the UI thread; it tells the listener the check is starting and fills the
 * request fields from the device and app. doInBackground reads those fields on a worker thread,
 * may fetch the app list, and then posts the request and parses the reply. onPostExecute wraps a
 * non-null reply in a ResponsePresenter, adds it to the SDK's global presenter list and shows it.
 * Most failures reach the optional CheckVersionListener, which is always called on the UI thread.
 */
package com.melveren.sdk.android.tasks;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.melveren.muzik.R;
import com.melveren.sdk.android.exceptions.HttpPostException;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.exceptions.PresentationException;
import com.melveren.sdk.android.library.ResponsePresenter;
import com.melveren.sdk.android.library.MELVERENSdk;
import com.melveren.sdk.android.listeners.CheckVersionListener;
import com.melveren.sdk.android.models.AppListResponse;
import com.melveren.sdk.android.models.CheckVersionResponse;
import com.melveren.sdk.android.models.LoginResultRequest;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;
import com.melveren.sdk.android.utils.WebServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class LoginResultTask extends AsyncTask<Void, Boolean, CheckVersionResponse> {

    public static final String TAG = "LoginResultTask";
    /**
     * These are the coordinates sent when location use is off or no location is stored;
     * onPreExecute overwrites both only when it finds a stored location.
     */
    public String latitude = "0.000000";
    public String longitude = "0.000000";

    public Activity mActivity;
    /**
     * May be null, since the two-argument constructor never sets it, so each listener call below
     * is guarded by a null check.
     */
    public CheckVersionListener mCheckVersionListener;
    /**
     * Keys read in doInBackground are uid, userType, adslNo, adslKullanici, uniqueId, givenName
     * and surname. A null map makes containsKey throw, and the generic catch turns that into an
     * error callback and a null result.
     */
    public HashMap<String, String> mUserParameters;

    /**
     * These request values are filled in onPreExecute and read in doInBackground, which AsyncTask
     * starts only after onPreExecute has returned.
     */
    public String appKey;
    public String version;
    public String serviceUrl;
    public String appListUrl;
    public String connectionType;
    public String operatorType;
    public String sdkVersion;
    public int widthPx;
    public int heightPx;
    /**
     * False by default in the first two constructors, which skips the stored-location lookup; the
     * value is also passed on to the presenter.
     */
    public boolean mLocationAvailable;

    /**
     * Stays null when the app-list request in doInBackground fails, and the login request is then
     * sent with a null list.
     */
    public ArrayList<String> alreadyInstalledList;

    public LoginResultTask(Activity activity, CheckVersionListener listener, HashMap<String, String> userParameters) {
        this.mActivity = activity;
        this.mCheckVersionListener = listener;
        this.mUserParameters = userParameters;
    }

    /**
     * Leaves the listener null and location use off.
     */
    public LoginResultTask(Activity activity, HashMap<String, String> userParameters) {
        this.mActivity = activity;
        this.mUserParameters = userParameters;
    }

    public LoginResultTask(Activity activity, CheckVersionListener listener, boolean locationAvailable, HashMap<String, String> userParameters) {
        this.mActivity = activity;
        this.mCheckVersionListener = listener;
        this.mLocationAvailable = locationAvailable;
        this.mUserParameters = userParameters;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Fired before any data is collected, so the listener sees the start even when collection
        // fails.
        if (mCheckVersionListener != null)
            mCheckVersionListener.beforeCheckVersion();

        // A failure here is reported to the listener but does not cancel the task. doInBackground
        // still runs with whichever fields were set before the exception.
        try {
            ApplicationInfo ai = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);

            appKey = CommonUtil.getAppKey(mActivity);
            version = CommonUtil.getAppVersion(mActivity);
            serviceUrl = WebServices.getLoginResultPath();
            appListUrl = WebServices.getAppListPath();
            connectionType = CommonUtil.getConnectionType(mActivity);
            operatorType = CommonUtil.getOperatorType(mActivity);
            sdkVersion = mActivity.getResources().getString(R.string.SDK_VERSION);

            // Sizes come from the application context's display metrics in pixels, e.g. 1080 and
            // 1920 on a 1080x1920 portrait screen.
            DisplayMetrics displayMetrics = mActivity.getApplicationContext().getResources().getDisplayMetrics();
            widthPx = displayMetrics.widthPixels;
            heightPx = displayMetrics.heightPixels;

            if (mLocationAvailable) {
                String packageName = CommonUtil.getStoreName(mActivity);
                // Reads the last location stored in shared preferences under the store name and
                // the type "TYPE_CELL"; a null result keeps the default coordinates.
                UserLocation location = SharedPreferencesUtil.getLastLocation(mActivity, packageName, "TYPE_CELL");
                if (location != null) {
                    // The coordinates become text by string concatenation, so a latitude of 41.0
                    // is sent as "41.0", not in the six-decimal form of the defaults.
                    latitude = (location.getLatitude() + "");
                    longitude = (location.getLongitude() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

            if (mCheckVersionListener != null)
                mCheckVersionListener.onCheckVersionError(e.getMessage());
        }
    }

    @Override
    public CheckVersionResponse doInBackground(Void... parameters) {
        try {
            // Fetched outside the inner try, so an exception here skips the whole request and goes
            // to the outer catches.
            String adsId = CommonUtil.getAdsId(mActivity);

            // The app-list lookup is optional: its errors are only logged, and the login request
            // is still sent.
            try {
                // The app list is posted with an empty body, and its reply is passed to CommonUtil
                // to build the list of installed apps.
                String appListJson = HttpClient.post(appListUrl, "");
                Gson appListGson = new Gson();
                AppListResponse appListResponse = appListGson.fromJson(appListJson, AppListResponse.class);
                alreadyInstalledList = CommonUtil.getInstalledMELVERENAppList(mActivity, appListResponse);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "AppList sorgulamasinda bilinmeyen bir hata: " + e.getMessage());
            }

            LoginResultRequest request = new LoginResultRequest();
            request.setAppKey(appKey);
            request.setVersion(version);
            request.setBrand(Build.BRAND);
            request.setModel(Build.DEVICE);
            request.setDeviceId(adsId);
            request.setOs(Build.VERSION.RELEASE);
            request.setLatitude(latitude);
            request.setLongitude(longitude);
            request.setConnectionType(connectionType);
            request.setOperatorType(operatorType);
            request.setAlreadyInstalledList(alreadyInstalledList);
            request.setSdkVersion(sdkVersion);
            request.setDeviceWidthPx(widthPx);
            request.setDeviceHeightPx(heightPx);
            request.setSessionKey(MELVERENSdk.getSessionKey());

            // Optional user fields are copied only when their key is present; a present key mapped
            // to null passes null to the string setters.
            if (mUserParameters.containsKey("uid"))
                request.setUsername(mUserParameters.get("uid"));

            if (mUserParameters.containsKey("userType"))
                request.setUserType(Integer.parseInt(mUserParameters.get("userType")));

            if (mUserParameters.containsKey("adslNo"))
                request.setAdslNo(mUserParameters.get("adslNo"));

            if (mUserParameters.containsKey("adslKullanici"))
                request.setAdslUser(mUserParameters.get("adslKullanici"));

            // Parsed as a long, so "123456789012" gives 123456789012L; a bad value fails the same
            // way as userType.
            if (mUserParameters.containsKey("uniqueId"))
                request.setUniqueId(Long.parseLong(mUserParameters.get("uniqueId")));

            if (mUserParameters.containsKey("givenName"))
                request.setName(mUserParameters.get("givenName"));

            if (mUserParameters.containsKey("surname"))
                request.setSurname(mUserParameters.get("surname"));

            // The push id is added only when push messages are enabled in the SDK configuration
            // and the Play services check passes. If getting the id fails, the error is logged and
            // the request is sent without it.
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()) {
                if (CommonUtil.checkPlayServices(mActivity)) {
                    try {
                        String registrationId = CommonUtil.getRegistrationId(mActivity);
                        request.setDevicePushId(registrationId);
                    } catch (InvalidDefinitionException e) {
                        Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                    }
                } else {
                    Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
                }
            }

            // Blocking post. Gson returns null for a null or empty body, and onPostExecute treats
            // that like a failure but makes no error callback.
            String postJson = HttpClient.post(serviceUrl, request);
            Gson gson = new Gson();
            CheckVersionResponse checkVersionResponse = gson.fromJson(postJson, CheckVersionResponse.class);
            return checkVersionResponse;
        } catch (HttpPostException e) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + e.getMessage());

            if (mCheckVersionListener != null) {
                final String message = e.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());

            if (mCheckVersionListener != null) {
                final String message = e.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());

            if (mCheckVersionListener != null) {
                final String message = e.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());

            if (mCheckVersionListener != null) {
                final String message = e.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

            if (mCheckVersionListener != null) {
                final String message = e.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }
        }

        // Reached only after one of the catches above.
        return null;
    }

    @Override
    public void onPostExecute(CheckVersionResponse response) {
        super.onPostExecute(response);

        // Stays false when the reply is null or present() throws, so afterCheckVersion is still
        // called in those cases.
        boolean presented = false;
        if (response != null) {
            ResponsePresenter presenter = new ResponsePresenter(mActivity, response, mLocationAvailable, mCheckVersionListener);
            // Added to the SDK-wide list before present() runs, and it stays there even when
            // present() throws.
            MELVERENSdk.getPresenterList().add(presenter);
            try {
                // onCheckVersionSuccess follows only a present() that returned normally. An
                // exception skips it and sends onCheckVersionError instead.
                presented = presenter.present();

                if (mCheckVersionListener != null)
                    mCheckVersionListener.onCheckVersionSuccess(response);
            } catch (PresentationException e) {
                Log.e(TAG, "Gosterim hatasi: " + e.getMessage());

                if (mCheckVersionListener != null)
                    mCheckVersionListener.onCheckVersionError(e.getMessage());
            } catch (InvalidDefinitionException e) {
                Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());

                if (mCheckVersionListener != null)
                    mCheckVersionListener.onCheckVersionError(e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

                if (mCheckVersionListener != null)
                    mCheckVersionListener.onCheckVersionError(e.getMessage());
            }
        }

        // When present() returned true, afterCheckVersion is skipped here; the presenter was built
        // with the same listener.
        if (!presented && mCheckVersionListener != null)
            mCheckVersionListener.afterCheckVersion();
    }
}
