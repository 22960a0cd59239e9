/*
 * Sends one heartbeat to the service and shows whatever the reply asks for, as an AsyncTask. On
 * the UI thread, onPreExecute gathers app, device, network, screen and stored display-history
 * values into public fields. doInBackground then fetches the app list, builds a
 * CheckVersionRequest from those fields, posts it and parses the reply. onPostExecute hands a
 * non-null reply to a new ResponsePresenter unless a heartbeat presenter is already visible. The
 * optional listener hears beforeHeartbeat first, then either onNewContentReceived or
 * afterHeartbeat, with onHeartbeatError along the way for failures.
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
import com.melveren.sdk.android.library.Presenter;
import com.melveren.sdk.android.library.ResponsePresenter;
import com.melveren.sdk.android.library.MELVERENSdk;
import com.melveren.sdk.android.listeners.HeartbeatListener;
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

public class HeartbeatTask extends AsyncTask<Void, Boolean, CheckVersionResponse> {
    public static final String TAG = "HeartbeatTask";

    /**
     * Used for every context lookup and for posting listener callbacks from the background thread,
     * so it must be non-null.
     */
    public Activity mActivity;
    /**
     * Optional; every callback site checks it for null first.
     */
    public HeartbeatListener mHeartbeatListener;
    /**
     * Stays false with the first two constructors, so no stored location is read and the zero
     * coordinates below are sent.
     */
    public boolean mLocationAvailable;

    public String appListUrl;
    public String serviceUrl;

    public String appKey;
    public String version;
    public String advertiseList;
    public String dailyAdvertiseList;
    public String connectionType;
    public String operatorType;
    /**
     * Default coordinates sent whenever location is off or no stored cell location exists.
     */
    public String latitude = "0.000000";
    public String longitude = "0.000000";
    /**
     * Filled in doInBackground; stays null if the app-list call fails, and the request is still
     * sent with it.
     */
    public ArrayList<String> alreadyInstalledList;
    public String sdkVersion;
    public int widthPx;
    public int heightPx;
    /**
     * Boxed, so a null from preferences passes straight into the request.
     */
    public Integer dailyVersionCount;
    public String lastVersionShow;
    public String lastAdvertiseShow;

    public HeartbeatTask(Activity activity) {
        mActivity = activity;
        mHeartbeatListener = null;
    }

    public HeartbeatTask(Activity activity, HeartbeatListener heartbeatListener) {
        mActivity = activity;
        mHeartbeatListener = heartbeatListener;
    }

    public HeartbeatTask(Activity activity, HeartbeatListener heartbeatListener, boolean isLocationAvailable) {
        mActivity = activity;
        mHeartbeatListener = heartbeatListener;
        mLocationAvailable = isLocationAvailable;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Called before any field is gathered, so a listener sees beforeHeartbeat even if
        // gathering fails.
        if(mHeartbeatListener != null)
            mHeartbeatListener.beforeHeartbeat();

        // These fields are written here on the UI thread and read in doInBackground; AsyncTask
        // makes them visible there.
        try {
            appKey = CommonUtil.getAppKey(mActivity);
            version = CommonUtil.getAppVersion(mActivity);
            serviceUrl = WebServices.getHeartBeatPath();
            appListUrl = WebServices.getAppListPath();

            connectionType = CommonUtil.getConnectionType(mActivity);
            operatorType = CommonUtil.getOperatorType(mActivity);
            sdkVersion = mActivity.getResources().getString(R.string.SDK_VERSION);

            // Screen size comes from the application context's resources, not the activity's.
            DisplayMetrics metrics = mActivity.getApplicationContext().getResources().getDisplayMetrics();
            widthPx = metrics.widthPixels;
            heightPx = metrics.heightPixels;

            // The store name keys every stored value read below.
            String storeName = CommonUtil.getStoreName(mActivity);
            advertiseList = SharedPreferencesUtil.getAdvertiseList(mActivity, storeName);
            Log.d(TAG, "Store Name: " + storeName + "  Ad List: " + advertiseList);
            dailyAdvertiseList = SharedPreferencesUtil.getDailyAdvertiseList(mActivity, storeName);
            Log.d(TAG, "Store Name: " + storeName + "  Daily Ad List: " + dailyAdvertiseList);

            dailyVersionCount = SharedPreferencesUtil.getDailyVersionCount(mActivity, storeName);
            lastVersionShow = SharedPreferencesUtil.getLastVersionShow(mActivity, storeName);
            lastAdvertiseShow = SharedPreferencesUtil.getLastAdvertiseShow(mActivity, storeName);

            if(mLocationAvailable){
                // Only the cell-type location is read, and only when location use was enabled at
                // construction.
                UserLocation loc = SharedPreferencesUtil.getLastLocation(mActivity, storeName, "TYPE_CELL");
                if(loc != null){
                    latitude = loc.getLatitude() + "";
                    longitude = loc.getLongitude() + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

            if (mHeartbeatListener != null){
                mHeartbeatListener.onHeartbeatError(e.getMessage());
            }
        }
    }

    @Override
    public CheckVersionResponse doInBackground(Void... nothing) {

        try {
            // An exception here skips the whole request and lands in the outer catches below.
            String googleAdsId = CommonUtil.getAdsId(mActivity);

            String jsonStr="";

            // Inner try, so a failed app-list call or parse is only logged and the heartbeat still
            // goes out.
            try{
                jsonStr = HttpClient.post(appListUrl, "");

                AppListResponse appListResponse = new Gson().fromJson(jsonStr, AppListResponse.class);
                alreadyInstalledList = CommonUtil.getInstalledMELVERENAppList(mActivity, appListResponse);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "AppList sorgulamasinda bilinmeyen bir hata: " + e.getMessage());
            }

            CheckVersionRequest request = new CheckVersionRequest();
            request.setAppKey(appKey);
            request.setVersion(version);
            request.setBrand(Build.BRAND);
            // The model field is given Build.DEVICE, the device code name, not Build.MODEL.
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
            request.setLastVersionShow(lastVersionShow);
            request.setLastAdvertiseShow(lastAdvertiseShow);
            // The session key is read from the SDK at send time, not in onPreExecute.
            request.setSessionKey(MELVERENSdk.getSessionKey());

            // A push id is attached only when the configuration asks for push messages and the
            // Play Services check passes; if lookup fails, it is logged and the request goes out
            // without one.
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()){

                if(CommonUtil.checkPlayServices(mActivity)){
                    try {
                        String pushId = CommonUtil.getRegistrationId(mActivity);
                        request.setDevicePushId(pushId);
                    }catch (InvalidDefinitionException e){
                        Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
                    }catch (Exception e){
                        Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                    }

                }
                else {
                    Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
                }
            }

            // Posts the request object itself; HttpClient handles serialization.
            String response = HttpClient.post(serviceUrl, request);

            // Returns whatever Gson yields for the body.
            return new Gson().fromJson(response, CheckVersionResponse.class);
        } catch (final HttpPostException e) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + e.getMessage());
            if (mHeartbeatListener != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeartbeatTask.this.mHeartbeatListener.onHeartbeatError(e.getMessage());
                    }
                });

            }

        }
        catch (final GooglePlayServicesRepairableException e){
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
            if (mHeartbeatListener != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeartbeatTask.this.mHeartbeatListener.onHeartbeatError(e.getMessage());
                    }
                });
            }
        }
        catch (final IOException e){
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
            if (mHeartbeatListener != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeartbeatTask.this.mHeartbeatListener.onHeartbeatError(e.getMessage());
                    }
                });
            }
        }
        catch (final GooglePlayServicesNotAvailableException e){
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
            if (mHeartbeatListener != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeartbeatTask.this.mHeartbeatListener.onHeartbeatError(e.getMessage());
                    }
                });
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
            if (mHeartbeatListener != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeartbeatTask.this.mHeartbeatListener.onHeartbeatError(e.getMessage());
                    }
                });
            }
        }
        // Null marks a failed call; onPostExecute then skips presenting and only calls
        // afterHeartbeat.
        return null;
    }


    @Override
    public void onPostExecute(CheckVersionResponse result) {
        super.onPostExecute(result);

        // Decides at the end whether afterHeartbeat is due, so it starts false.
        boolean presentHappened = false;

        if (result != null) {
            boolean isAnyPresenterActive = false;
            // Walks the shared presenter list. A visible heartbeat presenter blocks a second one,
            // so the new reply is dropped and only afterHeartbeat fires. Null entries are skipped.
            for (Presenter presenter : MELVERENSdk.getPresenterList()) {
                if (presenter != null && presenter.isHeartbeatPresenter() && presenter.isVisible()) {
                    isAnyPresenterActive = true;
                    break;
                }
            }
            if (!isAnyPresenterActive) {
                ResponsePresenter responsePresenter = new ResponsePresenter(mActivity, result, mHeartbeatListener, mLocationAvailable);
                // Added to the shared list before present() runs, so it stays there even if
                // present() throws or returns false.
                MELVERENSdk.getPresenterList().add(responsePresenter);
                try {
                    // present() returns whether anything was shown; only then does the listener
                    // get the reply.
                    presentHappened = responsePresenter.present();

                    if (presentHappened && mHeartbeatListener != null)
                        mHeartbeatListener.onNewContentReceived(result);

                } catch (PresentationException e) {
                    Log.e(TAG, "Gosterim hatasi: " + e.getMessage());
                    if (mHeartbeatListener != null)
                        mHeartbeatListener.onHeartbeatError(e.getMessage());
                }catch (InvalidDefinitionException e){
                    Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
                    if (mHeartbeatListener != null)
                        mHeartbeatListener.onHeartbeatError(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                    if (mHeartbeatListener != null)
                        mHeartbeatListener.onHeartbeatError(e.getMessage());
                }
            }
        }

        // afterHeartbeat and onNewContentReceived are exclusive here. For example, a null reply, a
        // blocked presenter, present() returning false, or an exception all lead to
        // afterHeartbeat. A successful present leads to onNewContentReceived only.
        if (!presentHappened && mHeartbeatListener != null)
            mHeartbeatListener.afterHeartbeat();
    }
}
