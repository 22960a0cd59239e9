/*
 * Sends one device log record to the server as an AsyncTask. App and device details are gathered
 * in onPreExecute on the UI thread, and the request is built and posted in doInBackground. When
 * the device is online, records stored by OfflineLogManager go out together with the new one to
 * the bulk endpoint and are then removed from storage; with nothing stored, the new record goes
 * alone to the single endpoint. When offline, the record is stored instead of sent. onPostExecute
 * then notifies the optional LogListener given through setLogListener.
 */
package com.melveren.sdk.android.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.melveren.muzik.R;
import com.melveren.sdk.android.exceptions.HttpPostException;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.library.OfflineLogManager;
import com.melveren.sdk.android.library.MELVERENSdk;
import com.melveren.sdk.android.listeners.LogListener;
import com.melveren.sdk.android.models.DeviceLogDetailRequest;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.Connectivity;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;
import com.melveren.sdk.android.utils.WebServices;

import java.io.IOException;
import java.util.HashMap;

public class DeviceLogDetailTask extends AsyncTask<Void, Boolean, String> {
    public static final String TAG = "DeviceLogDetailTask";

    public Context mContext;
    public String appKey;
    public String version;
    public String serviceUrl;
    public String bulkServiceUrl;
    public String connectionType;
    public String operatorType;
    /**
     * Default coordinates, kept when the task was built without location or no stored location is
     * found, so the request still carries coordinate strings.
     */
    public String latitude = "0.000000";
    public String longitude = "0.000000";
    public String sdkVersion;
    public String mLogType;
    public String mLogDetail;
    public String mLogExtraDetail;
    /**
     * Screen size in pixels, taken from the application's display metrics in onPreExecute; stays
     * zero if an earlier lookup in that method throws.
     */
    public int widthPx;
    public int heightPx;
    public boolean mLocationAvailable;
    public LogListener logListener;

    /**
     * Leaves mLocationAvailable false, so onPreExecute skips the location lookup and the default
     * coordinates are sent.
     */
    public DeviceLogDetailTask(Context context, String logType, String logDetail, String logExtraDetail) {
        this.mContext = context;
        this.mLogType = logType;
        this.mLogDetail = logDetail;
        this.mLogExtraDetail = logExtraDetail;
    }

    /**
     * With locationAvailable true, onPreExecute reads the last stored location and uses it in
     * place of the default coordinates.
     */
    public DeviceLogDetailTask(Context context, boolean locationAvailable, String logType, String logDetail, String logExtraDetail) {
        this.mContext = context;
        this.mLocationAvailable = locationAvailable;
        this.mLogType = logType;
        this.mLogDetail = logDetail;
        this.mLogExtraDetail = logExtraDetail;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // One try covers every lookup, so a throw in any of them leaves that field and all later
        // ones at their defaults (null strings, zero sizes), yet the task still goes on to
        // doInBackground with those values.
        try {
            appKey = CommonUtil.getAppKey(mContext);
            version = CommonUtil.getAppVersion(mContext);
            serviceUrl = WebServices.getSendDeviceLogPath();
            bulkServiceUrl = WebServices.getSendDeviceLogsPath();
            connectionType = CommonUtil.getConnectionType(mContext);
            operatorType = CommonUtil.getOperatorType(mContext);
            sdkVersion = mContext.getResources().getString(R.string.SDK_VERSION);

            DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();

            widthPx = dm.widthPixels;
            heightPx = dm.heightPixels;

            if (mLocationAvailable) {
                // The store name selects where the last location was saved, and "TYPE_CELL" picks
                // the kind; a null result keeps the defaults.
                String storeName = CommonUtil.getStoreName(mContext);

                UserLocation userLocation = SharedPreferencesUtil.getLastLocation(mContext, storeName, "TYPE_CELL");
                if (userLocation != null) {
                    // Concatenating with "" gives the value's plain string form, e.g. 41.5 becomes
                    // "41.5" rather than the six-decimal layout of the default.
                    latitude = "" + userLocation.getLatitude();
                    longitude = "" + userLocation.getLongitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
        }
    }

    @Override
    public String doInBackground(Void... voids) {
        try {
            // The ads id is fetched before anything else, so if it throws one of the Play services
            // or IO exceptions caught below, nothing is sent or stored and the method returns
            // null.
            String gmaid = CommonUtil.getAdsId(mContext);

            DeviceLogDetailRequest deviceLogDetailRequest = new DeviceLogDetailRequest();
            deviceLogDetailRequest.setAppKey(appKey);
            deviceLogDetailRequest.setVersion(version);
            deviceLogDetailRequest.setBrand(android.os.Build.BRAND);
            deviceLogDetailRequest.setModel(android.os.Build.DEVICE);
            deviceLogDetailRequest.setDeviceId(gmaid);
            deviceLogDetailRequest.setOs(android.os.Build.VERSION.RELEASE);
            deviceLogDetailRequest.setLatitude(latitude);
            deviceLogDetailRequest.setLongitude(longitude);
            deviceLogDetailRequest.setConnectionType(connectionType);
            deviceLogDetailRequest.setOperatorType(operatorType);
            deviceLogDetailRequest.setLogType(mLogType);
            deviceLogDetailRequest.setLogDetail(mLogDetail);
            deviceLogDetailRequest.setLogExtraDetail(mLogExtraDetail);
            deviceLogDetailRequest.setSdkVersion(sdkVersion);
            deviceLogDetailRequest.setDeviceWidthPx(widthPx);
            deviceLogDetailRequest.setDeviceHeightPx(heightPx);
            // The session key is read here at send time rather than in onPreExecute.
            deviceLogDetailRequest.setSessionKey(MELVERENSdk.getSessionKey());

            // A push id is added only when the configuration enables push messages and the Play
            // services check passes; if getting it fails, the error is logged and the request goes
            // out without it.
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()) {

                if (CommonUtil.checkPlayServices(mContext)) {

                    try {
                        deviceLogDetailRequest.setDevicePushId(CommonUtil.getRegistrationId(mContext));
                    } catch (InvalidDefinitionException e) {
                        Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
                    }
                } else {
                    Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
                }
            }

            if (Connectivity.isConnected(mContext)) {
                OfflineLogManager offlineLogManager = new OfflineLogManager(mContext);
                // Stored records are read only when online, so they are sent along with the next
                // record that is posted.
                HashMap<Integer, DeviceLogDetailRequest> deviceLogList = offlineLogManager.getDeviceLogList();

                if (deviceLogList != null && deviceLogList.size() > 0) {
                    // The array has one slot more than the stored records, for the new one: with 2
                    // stored records it has length 3, the stored ones at 0 and 1 in HashMap
                    // iteration order and the new record at 2, while the id array holds the 2 keys
                    // at matching indexes.
                    DeviceLogDetailRequest[] deviceLogRequest = new DeviceLogDetailRequest[deviceLogList.size() + 1];
                    Integer[] deviceLogIds = new Integer[deviceLogList.size()];

                    int index = 0;

                    for (Integer deviceLogId : deviceLogList.keySet()) {
                        deviceLogRequest[index] = deviceLogList.get(deviceLogId);
                        deviceLogIds[index] = deviceLogId;

                        index++;
                    }

                    deviceLogRequest[index] = deviceLogDetailRequest;

                    // removeItems runs only after post returns, so if the post throws, the stored
                    // records stay for a later run; here an HttpPostException is only logged and
                    // the new record is not stored.
                    String result = HttpClient.post(bulkServiceUrl, deviceLogRequest);
                    offlineLogManager.removeItems(deviceLogIds);

                    return result;
                } else {
                    // With nothing stored, the single record goes to the single-record endpoint
                    // and its reply is returned.
                    return HttpClient.post(serviceUrl, deviceLogDetailRequest);
                }
            } else {
                // Offline: the record is stored for a later online run and null is returned, the
                // same value an error gives.
                OfflineLogManager offlineLogManager = new OfflineLogManager(mContext);
                offlineLogManager.addDeviceLog(deviceLogDetailRequest);

                return null;
            }
        } catch (HttpPostException e) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + e.getMessage());
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, "Google Ads Id alinirken bir hata olustu: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
        }

        return null;
    }

    /**
     * The listener is called whether the result is a server reply, null after offline storing, or
     * null after an error, so it only tells that the task has ended.
     */
    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        if (logListener != null) {
            logListener.onLogSent();
        }

    }

    /**
     * Read only in onPostExecute; with no listener set, the task's end is not reported.
     */
    public void setLogListener(LogListener logListener) {
        this.logListener = logListener;
    }
}
