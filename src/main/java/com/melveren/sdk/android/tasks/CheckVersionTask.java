/*
 * Runs one version check as an Android AsyncTask in three phases that share state through the
 * public fields. On the UI thread, onPreExecute gathers app, device, connection, stored
 * advertising and location data. On a worker thread, doInBackground asks for the app list to find
 * apps already installed, builds a CheckVersionRequest from the fields, posts it and parses the
 * JSON reply. Back on the UI thread, onPostExecute hands a non-null reply to a ResponsePresenter
 * registered with MELVERENSdk. AsyncTask runs these phases in order, so the fields are always set
 * before the background phase reads them, and the optional listener hears of the start, any
 * errors, success and, when nothing was shown, the end.
 */
package com.melveren.sdk.android.tasks;

import android.app.Activity;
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
import com.melveren.sdk.android.models.CheckVersionRequest;
import com.melveren.sdk.android.models.CheckVersionResponse;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;
import com.melveren.sdk.android.utils.WebServices;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The result type is the parsed reply; null means the background phase failed, and onPostExecute
 * then only calls afterCheckVersion.
 */
public class CheckVersionTask extends AsyncTask<Void, Boolean, CheckVersionResponse> {
    public static final String TAG = "CheckVersionTask";

    public Activity mActivity;
    public CheckVersionListener mCheckVersionListener;
    /**
     * When true, the stored cell location is read into latitude and longitude, and the flag is
     * also passed to the presenter; the first two constructors leave it false.
     */
    public boolean mLocationAvailable;
    public String serviceUrl, appListUrl, appKey, version, connectionType, operatorType, sdkVersion, advertiseList, dailyAdvertiseList;
    public Integer dailyVersionCount;
    /**
     * Stays null if the app list lookup fails, and the request is then built with null for this
     * value.
     */
    public ArrayList<String> alreadyInstalledList;
    /**
     * Default coordinates sent when location is off or no last location is stored.
     */
    public String latitude = "0.000000", longitude = "0.000000";
    /**
     * Screen size in pixels, read from the application context's display metrics and sent with the
     * request.
     */
    public int widthPx, heightPx;

    /**
     * With no listener, every callback below is skipped by its null check, so the task runs
     * without reporting.
     */
    public CheckVersionTask(Activity pActivity) {
        this.mActivity = pActivity;
        this.mCheckVersionListener = null;
    }

    public CheckVersionTask(Activity pActivity, CheckVersionListener pCheckVersionListener) {
        this.mActivity = pActivity;
        this.mCheckVersionListener = pCheckVersionListener;
    }

    /**
     * The only constructor that can turn on the location lookup.
     */
    public CheckVersionTask(final Activity pActivity, final CheckVersionListener pCheckVersionListener, final boolean pLocationAvailable) {
        this.mActivity = pActivity;
        this.mCheckVersionListener = pCheckVersionListener;
        this.mLocationAvailable = pLocationAvailable;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The listener hears of the start before any data is gathered, so it still gets this call
        // if gathering fails.
        if (mCheckVersionListener != null) mCheckVersionListener.beforeCheckVersion();
        // If any step here throws, the error is reported but the task still goes on to
        // doInBackground; fields not yet set stay null or keep their defaults. For example, if
        // getAppKey throws, appKey and every later field stay unset.
        try {
            appKey = CommonUtil.getAppKey(mActivity);
            version = CommonUtil.getAppVersion(mActivity);
            serviceUrl = WebServices.getQueryNewArrivalPath();
            appListUrl = WebServices.getAppListPath();
            connectionType = CommonUtil.getConnectionType(mActivity);
            operatorType = CommonUtil.getOperatorType(mActivity);
            sdkVersion = mActivity.getResources().getString(R.string.SDK_VERSION);

            DisplayMetrics metrics = mActivity.getApplicationContext().getResources().getDisplayMetrics();
            widthPx = metrics.widthPixels;
            heightPx = metrics.heightPixels;

            // The store name is the key for the stored advertising lists, the daily version count
            // and the last location.
            final String storeName = CommonUtil.getStoreName(mActivity);
            advertiseList = SharedPreferencesUtil.getAdvertiseList(mActivity, storeName);
            Log.d(TAG, "Store Name: " + storeName + "  Ad List: " + advertiseList);
            dailyAdvertiseList = SharedPreferencesUtil.getDailyAdvertiseList(mActivity, storeName);
            Log.d(TAG, "Store Name: " + storeName + "  Daily Ad List: " + dailyAdvertiseList);
            dailyVersionCount = SharedPreferencesUtil.getDailyVersionCount(mActivity, storeName);

            if (mLocationAvailable) {
                UserLocation userLocation = SharedPreferencesUtil.getLastLocation(mActivity, storeName, "TYPE_CELL");
                if (userLocation != null) {
                    // Appending an empty string turns the numeric coordinate into the text form
                    // that the request fields take.
                    latitude = userLocation.getLatitude() + "";
                    longitude = userLocation.getLongitude() + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
            if (mCheckVersionListener != null) mCheckVersionListener.onCheckVersionError(e.getMessage());
        }
    }

    @Override
    public CheckVersionResponse doInBackground(Void... params) {
        CheckVersionResponse response = null;
        try {
            // The ads id is fetched first; its Play Services and IO exceptions skip the rest of
            // the request and land in the matching catch blocks below, which end the task with
            // null.
            final String googleAdsId = CommonUtil.getAdsId(mActivity);
            // Failures in the app list lookup are only logged, so the version check itself still
            // goes ahead without the installed-app list.
            try {
                // The app list call posts an empty body to its own URL.
                String appListRequest = "";
                String appListResponse = HttpClient.post(appListUrl, appListRequest);

                Gson appListGson = new Gson();
                AppListResponse appList = appListGson.fromJson(appListResponse, AppListResponse.class);

                alreadyInstalledList = CommonUtil.getInstalledMELVERENAppList(mActivity, appList);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "AppList sorgulamasinda bilinmeyen bir hata: " + e.getMessage());
            }

            // The request is filled almost entirely from fields set in onPreExecute, plus build
            // properties and the SDK session key.
            CheckVersionRequest request = new CheckVersionRequest();

            request.setAppKey(appKey);
            request.setVersion(version);
            request.setBrand(Build.BRAND);
            request.setModel(Build.DEVICE);
            request.setDeviceId(googleAdsId);
            request.setOs(Build.VERSION.RELEASE);

            request.setAdvertiseList(advertiseList);
            request.setDailyAdvertiseList(dailyAdvertiseList);

            request.setLatitude(latitude);
            request.setLongitude(longitude);

            request.setConnectionType(connectionType);
            request.setOperatorType(operatorType);
            request.setAlreadyInstalledList(alreadyInstalledList);
            request.setSdkVersion(sdkVersion);
            request.setDeviceWidthPx(widthPx);
            request.setDeviceHeightPx(heightPx);
            request.setDailyVersionCount(dailyVersionCount);
            request.setSessionKey(MELVERENSdk.getSessionKey());

            // The push id is only sent when push messages are enabled and Play Services is usable
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()) {
                if (CommonUtil.checkPlayServices(mActivity)) {
                    // If reading the registration id fails, the error is only logged and the
                    // request goes out without a push id.
                    try {
                        request.setDevicePushId(CommonUtil.getRegistrationId(mActivity));
                    } catch (InvalidDefinitionException e) {
                        Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                    }
                } else {
                    Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
                }
            }

            // Gson maps the reply text onto CheckVersionResponse; fields missing from the JSON
            // stay at their defaults.
            String result = HttpClient.post(serviceUrl, request);
            Gson gson = new Gson();
            response = gson.fromJson(result, CheckVersionResponse.class);
        } catch (HttpPostException http) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + http.getMessage());
            if (mCheckVersionListener != null) {
                final String message = http.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }

            return null;
        } catch (GooglePlayServicesRepairableException gpsr) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + gpsr.getMessage());
            if (mCheckVersionListener != null) {
                final String message = gpsr.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }

            return null;
        } catch (IOException io) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + io.getMessage());
            if (mCheckVersionListener != null) {
                final String message = io.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }

            return null;
        } catch (GooglePlayServicesNotAvailableException gpsna) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + gpsna.getMessage());
            if (mCheckVersionListener != null) {
                final String message = gpsna.getMessage();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCheckVersionListener.onCheckVersionError(message);
                    }
                });
            }

            return null;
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

            return null;
        }
        // Reached only when the request was posted and parsed; with no error, this value goes to
        // onPostExecute on the UI thread.
        return response;
    }

    @Override
    public void onPostExecute(CheckVersionResponse response) {
        super.onPostExecute(response);

        boolean isPresented = false;
        if (response != null) {
            ResponsePresenter presenter = new ResponsePresenter(mActivity, response, mLocationAvailable, mCheckVersionListener);
            // The presenter is added to the SDK's list before present() runs, so it stays
            // registered even if presentation throws.
            MELVERENSdk.getPresenterList().add(presenter);

            try {
                // present() reports whether anything was shown, and that value decides whether
                // afterCheckVersion is called below.
                isPresented = presenter.present();
                // Success is reported only when present() returns normally, whether or not
                // anything was shown.
                if (mCheckVersionListener != null) mCheckVersionListener.onCheckVersionSuccess(response);
            } catch (PresentationException p) {
                Log.e(TAG, "Gosterim hatasi: " + p.getMessage());
                if (mCheckVersionListener != null) mCheckVersionListener.onCheckVersionError(p.getMessage());
            } catch (InvalidDefinitionException i) {
                Log.e(TAG, "Eksik tanim bilgisi: " + i.getMessage());
                if (mCheckVersionListener != null) mCheckVersionListener.onCheckVersionError(i.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                if (mCheckVersionListener != null) mCheckVersionListener.onCheckVersionError(e.getMessage());
            }
        }

        // afterCheckVersion is called here only when nothing was presented, which includes a null
        // response and a presentation error. When something was shown, this class doesn't call it;
        // the listener has been handed to the presenter instead.
        if (!isPresented) {
            if (mCheckVersionListener != null) mCheckVersionListener.afterCheckVersion();
        }
    }
}
