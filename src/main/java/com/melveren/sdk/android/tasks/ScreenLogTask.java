/*
 * Records a screen view for analytics in the background. onPreExecute runs on the UI thread and
 * gathers app, network, display and optional location values into fields. doInBackground builds a
 * ScreenLogRequest from those fields and then takes one of three paths. With no connection it
 * queues the request offline. With queued requests it posts them all with the new one to the bulk
 * endpoint and then deletes them from the queue. Otherwise it posts the single request. The
 * server's response string is the task result, or null when the request was queued or any step
 * failed.
 */
package com.melveren.sdk.android.tasks;

import android.app.Activity;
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
import com.melveren.sdk.android.models.ScreenLogRequest;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.Connectivity;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;
import com.melveren.sdk.android.utils.WebServices;

import java.io.IOException;
import java.util.HashMap;

public class ScreenLogTask extends AsyncTask<Void, Boolean, String> {
	public String appKey;
	public String version;
	/**
	 * These defaults are sent as the coordinates when location is off or when no saved location is
	 * found.
	 */
	public String latitude = "0.000000";
	public String longitude = "0.000000";
	public String connectionType;
	public String operatorType;
	public String sdkVersion;
	/**
	 * Only the four-argument constructor sets this flag, so tasks built with the three-argument
	 * constructor always send the default coordinates.
	 */
	public boolean mLocationAvailable;

	public Activity mActivity;

	public String mScreenName;
	public String mScreenValue;
	public String serviceUrl;
	public String bulkServiceUrl;
	public int widthPx, heightPx;

	public static final String TAG = "ScreenLogTask";

	public ScreenLogTask(Activity activity, String screenName,
			String screenValue) {
		mActivity = activity;
		mScreenName = screenName;
		mScreenValue = screenValue;
	}

	public ScreenLogTask(Activity activity, boolean locationAvailable,
			String screenName, String screenValue) {
		mActivity = activity;
		mLocationAvailable = locationAvailable;
		mScreenName = screenName;
		mScreenValue = screenValue;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		// A failure at any step is only logged, so fields after that step keep their defaults, and
		// doInBackground still runs with them.
		try {
			appKey = CommonUtil.getAppKey(mActivity);
			version = CommonUtil.getAppVersion(mActivity);
			
			serviceUrl = WebServices.getScreenPath();
			bulkServiceUrl = WebServices.getScreensPath();
			connectionType = CommonUtil.getConnectionType(mActivity);
			operatorType = CommonUtil.getOperatorType(mActivity);
			sdkVersion = mActivity.getResources().getString(
					R.string.SDK_VERSION);

			DisplayMetrics displayMetrics = mActivity.getApplicationContext()
					.getResources().getDisplayMetrics();
			widthPx = displayMetrics.widthPixels;
			heightPx = displayMetrics.heightPixels;

			if (mLocationAvailable) {
				// The location is read from the preferences kept under the app's store name, using
				// the "TYPE_CELL" entry; a null result leaves the defaults in place.
				String storeName = CommonUtil.getStoreName(mActivity);
				UserLocation userLocation = SharedPreferencesUtil
						.getLastLocation(mActivity, storeName, "TYPE_CELL");
				if (userLocation != null) {
					latitude = userLocation.getLatitude() + "";
					longitude = userLocation.getLongitude() + "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
		}
	}

	@Override
	public String doInBackground(Void... params) {
		String result = null;

		try {
			// Google Ads Id'si
			String deviceId = CommonUtil.getAdsId(mActivity);

			ScreenLogRequest screenLogRequest = new ScreenLogRequest();

			screenLogRequest.setAppKey(appKey);
			screenLogRequest.setVersion(version);
			screenLogRequest.setBrand(Build.BRAND);
			screenLogRequest.setModel(Build.DEVICE);
			screenLogRequest.setDeviceId(deviceId);
			screenLogRequest.setOs(Build.VERSION.RELEASE);
			screenLogRequest.setLatitude(latitude);
			screenLogRequest.setLongitude(longitude);
			screenLogRequest.setConnectionType(connectionType);
			screenLogRequest.setOperatorType(operatorType);
			screenLogRequest.setScreenName(mScreenName);
			screenLogRequest.setScreenValue(mScreenValue);
			screenLogRequest.setSdkVersion(sdkVersion);
			screenLogRequest.setDeviceWidthPx(widthPx);
			screenLogRequest.setDeviceHeightPx(heightPx);
			screenLogRequest.setSessionKey(MELVERENSdk.getSessionKey());

			// The push id is added only when push messages are enabled in the configuration and
			// Play Services reports success; if reading it fails, the request is still sent
			// without it.
			if(MELVERENSdk.getConfiguration().isReceivePushMessages()){
				if (CommonUtil.checkPlayServices(mActivity)) {
					// GCM Registration ID
					try {
						String deviceRegId = CommonUtil.getRegistrationId(mActivity);
						screenLogRequest.setDevicePushId(deviceRegId);
					} catch (InvalidDefinitionException tte) {
						Log.e(TAG, "Eksik tanim bilgisi: " + tte.getMessage());
					} catch (Exception e) {
						Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
					}
				} else {
					Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
				}
			}

			//Internet yoksa log kaydedilir.
			if(!Connectivity.isConnected(mActivity)){
				OfflineLogManager offlineLogManager = new OfflineLogManager(mActivity);
				offlineLogManager.addScreen(screenLogRequest);

				return null;
			}
			else{
				//Internet varsa ve bekleyen loglar varsa bunlar da birlikte gonderilir.
				OfflineLogManager offlineLogManager = new OfflineLogManager(mActivity);
				HashMap<Integer, ScreenLogRequest> requests = offlineLogManager.getScreenList();

				// The pending queue is sent together with the new request, so a reconnect flushes
				// older logs in the same call.
				if(requests != null && requests.size() > 0){
					// The array holds one extra slot for the new request, which goes last; for
					// example, 2 pending requests give a length of 3, with pending requests at
					// indexes 0 and 1 and the new one at 2.
					ScreenLogRequest[] allRequests = new ScreenLogRequest[requests.size() + 1];
					Integer[] ids = new Integer[requests.size()];
					int index = 0;

					for(Integer id : requests.keySet()){
						allRequests[index] = requests.get(id);
						ids[index] = id;

						index++;
					}

					allRequests[index] = screenLogRequest;

					result = HttpClient.post(bulkServiceUrl, allRequests);

					// The queue is cleared only after the post returns; if the post throws, the
					// stored requests stay queued for a later attempt.
					offlineLogManager.removeItems(ids);
				}
				else{
					result = HttpClient.post(serviceUrl, screenLogRequest);
				}
			}
		} catch (HttpPostException hpe) {
			Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: "
					+ hpe.getMessage());
		} catch (GooglePlayServicesRepairableException grse) {
			Log.e(TAG, "Google Ads Id alinirken bir hata olustu: "
					+ grse.getMessage());
		} catch (IOException ioe) {
			Log.e(TAG, "Google Ads Id alinirken bir hata olustu: "
					+ ioe.getMessage());
		} catch (GooglePlayServicesNotAvailableException gpsnae) {
			Log.e(TAG, "Google Ads Id alinirken bir hata olustu: "
					+ gpsnae.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
		}

		return result;
	}

}
