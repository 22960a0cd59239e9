/*
 * Sends one named event with its detail list to the server as an AsyncTask. App and device details
 * are read in onPreExecute, and an EventLogRequest is built and posted in doInBackground. Online,
 * events stored by OfflineLogManager are flagged as not online and sent with the new event,
 * flagged online, to the bulk endpoint, then removed from storage; with nothing stored, the new
 * event goes alone to the single endpoint. Offline, or when the post throws HttpPostException, the
 * new event is stored for a later run. No onPostExecute is defined, so the server reply reaches no
 * caller.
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
import com.melveren.sdk.android.models.EventLogDetail;
import com.melveren.sdk.android.models.EventLogRequest;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.Connectivity;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;
import com.melveren.sdk.android.utils.WebServices;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class EventLogTask extends AsyncTask<Void, Boolean, String> {
    public static final String TAG = "EventLogTask";

    public Context mContext;
    public String appKey;
    public String version;
    public String serviceUrl;
    public String bulkServiceUrl;
    public String connectionType;
    public String operatorType;
    /**
     * Default coordinates, sent when location is off or no stored location exists.
     */
    public String latitude = "0.000000";
    public String longitude = "0.000000";
    public String sdkVersion;
    public String mEventName;
    public List<EventLogDetail> mEventDetailList;
    public int widthPx;
    public int heightPx;
    public boolean mLocationAvailable;

    /**
     * Leaves mLocationAvailable false, so the default coordinates are sent.
     */
    public EventLogTask(Context context, String eventName, List<EventLogDetail> eventDetailList) {
        this.mContext = context;
        this.mEventName = eventName;
        this.mEventDetailList = eventDetailList;
    }

    /**
     * With locationAvailable true, onPreExecute looks up the last stored location for the
     * coordinates.
     */
    public EventLogTask(Context context, boolean locationAvailable, String eventName, List<EventLogDetail> eventDetailList) {
        this.mContext = context;
        this.mLocationAvailable = locationAvailable;
        this.mEventName = eventName;
        this.mEventDetailList = eventDetailList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // A throw in any lookup skips all later ones, leaving those fields null or zero, and
        // doInBackground still runs with them.
        try {
            appKey = CommonUtil.getAppKey(mContext);
            version = CommonUtil.getAppVersion(mContext);
            serviceUrl = WebServices.getEventPath();
            bulkServiceUrl = WebServices.getEventsPath();
            connectionType = CommonUtil.getConnectionType(mContext);
            operatorType = CommonUtil.getOperatorType(mContext);
            sdkVersion = mContext.getResources().getString(R.string.SDK_VERSION);

            DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();

            widthPx = dm.widthPixels;
            heightPx = dm.heightPixels;

            if (mLocationAvailable) {
                String storeName = CommonUtil.getStoreName(mContext);

                // A null result keeps the default coordinates; otherwise each value is turned into
                // its plain string form, e.g. 41.5 becomes "41.5".
                UserLocation userLocation = SharedPreferencesUtil.getLastLocation(mContext, storeName, "TYPE_CELL");
                if (userLocation != null) {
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
        // Declared outside the try so the HttpPostException handler can still reach the built
        // request and store it.
        EventLogRequest eventLogRequest = null;
        try {
            // Fetched first: if it throws a Play services or IO exception, no request exists yet,
            // nothing is stored and null is returned.
            String gmaid = CommonUtil.getAdsId(mContext);

            eventLogRequest = new EventLogRequest();
            eventLogRequest.setAppKey(appKey);
            eventLogRequest.setVersion(version);
            eventLogRequest.setBrand(android.os.Build.BRAND);
            eventLogRequest.setModel(android.os.Build.DEVICE);
            eventLogRequest.setDeviceId(gmaid);
            eventLogRequest.setOs(android.os.Build.VERSION.RELEASE);
            eventLogRequest.setLatitude(latitude);
            eventLogRequest.setLongitude(longitude);
            eventLogRequest.setConnectionType(connectionType);
            eventLogRequest.setOperatorType(operatorType);
            eventLogRequest.setEventName(mEventName);
            eventLogRequest.setEventDetailList(mEventDetailList);
            eventLogRequest.setSdkVersion(sdkVersion);
            eventLogRequest.setDeviceWidthPx(widthPx);
            eventLogRequest.setDeviceHeightPx(heightPx);
            eventLogRequest.setSessionKey(MELVERENSdk.getSessionKey());

            // The push id is added only when push messages are enabled and the Play services check
            // passes; a failure getting it is logged and the event is still sent.
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()) {

                if (CommonUtil.checkPlayServices(mContext)) {

                    try {
                        eventLogRequest.setDevicePushId(CommonUtil.getRegistrationId(mContext));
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
                HashMap<Integer, EventLogRequest> eventList = offlineLogManager.getEventList();

                if (eventList != null && eventList.size() > 0) {
                    // One extra slot holds the new event: with 3 stored events the array has
                    // length 4, stored events at 0 to 2 in HashMap iteration order and the new one
                    // at 3, and the id array holds the 3 keys at matching indexes.
                    EventLogRequest[] eventLogRequests = new EventLogRequest[eventList.size() + 1];
                    Integer[] eventLogIds = new Integer[eventList.size()];

                    int index = 0;

                    for (Integer eventLogId : eventList.keySet()) {
                        EventLogRequest eventLogItem = eventList.get(eventLogId);
                        // Stored events are flagged false, while the new event is flagged true
                        // below, so the flag differs within one bulk post.
                        eventLogItem.setIsOnline(false);
                        eventLogRequests[index] = eventLogItem;
                        eventLogIds[index] = eventLogId;

                        index++;
                    }

                    eventLogRequest.setIsOnline(true);

                    eventLogRequests[index] = eventLogRequest;

                    // removeItems runs only after post returns, so if it throws, the stored events
                    // stay in storage.
                    String result = HttpClient.post(bulkServiceUrl, eventLogRequests);
                    offlineLogManager.removeItems(eventLogIds);

                    return result;
                } else {
                    // Set on the single path too, so every posted new event is flagged online.
                    eventLogRequest.setIsOnline(true);

                    return HttpClient.post(serviceUrl, eventLogRequest);
                }
            } else {
                // Offline: the event is stored without setting the online flag, and null is
                // returned.
                OfflineLogManager offlineLogManager = new OfflineLogManager(mContext);
                offlineLogManager.addEvent(eventLogRequest);

                return null;
            }
        } catch (HttpPostException e) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + e.getMessage());
            // Only the new event is stored here; stored events were not removed because
            // removeItems was not reached, so they stay as well. A second failure while storing is
            // logged and the method returns null.
            if (eventLogRequest != null) {
                try {
                    new OfflineLogManager(mContext).addEvent(eventLogRequest);
                } catch (Exception ex) {
                    Log.e(TAG, "Bilinmeyen bir hata: " + ex.getMessage());
                }
            }
        } catch (GooglePlayServicesRepairableException e) {
            // The three ads id errors are only logged; no event was built or stored.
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

}
