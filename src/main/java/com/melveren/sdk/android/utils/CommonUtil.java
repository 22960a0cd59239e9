/*
 * Provides static helpers that read device, app, network and carrier details for the SDK's
 * requests. The app key comes from the SDK configuration when that is set, and otherwise from the
 * package name. getStoreName derives from the app key the preferences namespace that other helpers
 * read and write. getSenderId is asynchronous: it starts a server app-list task and reports
 * through a listener.
 */
package com.melveren.sdk.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melveren.muzik.R;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.library.MELVERENSdk;
import com.melveren.sdk.android.listeners.AppListListener;
import com.melveren.sdk.android.listeners.GetSenderIdListener;
import com.melveren.sdk.android.models.AppScheme;
import com.melveren.sdk.android.tasks.GetServerAppListTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonUtil {
	public static final String TAG = "CommonUtil";

	public static boolean checkPlayServices(Context context) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

		// Any status code other than SUCCESS, including codes for a repairable state, counts as
		// unavailable.
		return resultCode == ConnectionResult.SUCCESS;
	}

	public static String getAdsId(Context context) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		String adsId = null;

		// Gercek bir cihaz degilse android id alinir
		if(context.getResources().getString(R.string.DEVICE_TYPE).equals("PHYSICAL")){
			final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);

			adsId = info.getId();
		}
		else{
			adsId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		return adsId;
	}

	public static String getDefaultMELVERENSenderId(Context context) {
		return context.getResources().getString(R.string.SENDER_ID);
	}

	public static String getAppKey(Context context) throws NameNotFoundException {
		String appKey = MELVERENSdk.getConfiguration().getAppKey();

		// A null configured key falls back to "ANDROID_" plus the package name, for example
		// "ANDROID_com.example.app".
		if(appKey == null){
			appKey = "ANDROID_" + context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).packageName;
		}

		Log.d(TAG, "APP_KEY: " + appKey);

		return appKey;
	}

	public static String getAppVersion(Context context) throws NameNotFoundException {
		String appVersion = MELVERENSdk.getConfiguration().getAppVersion();

		if(appVersion == null){
			// The version name from the package manifest is used only when the configuration gives
			// none.
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
		}

		Log.d(TAG, "APP_VERSION: " + appVersion);

		return appVersion;
	}

	public static String getConnectionType(Context context){
		String connectionType = "";

		// Mobile is checked before WiFi; when neither is connected the result is an empty string.
		if(Connectivity.isConnectedMobile(context)){
			connectionType = "3G";
		}
		else if(Connectivity.isConnectedWifi(context)){
			connectionType = "WIFI";
		}

		Log.d(TAG, "CONNECTION_TYPE: " + connectionType);

		return connectionType;
	}

	public static String getOperatorType(Context context){
		String operatorType = "";

		try{
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			// Only a SIM in the ready state yields the operator name; every other state, and any
			// exception, gives an empty string.
			switch(telephonyManager.getSimState()){
				case TelephonyManager.SIM_STATE_READY:
					operatorType = telephonyManager.getSimOperatorName();
					break;
				case TelephonyManager.SIM_STATE_ABSENT:
				case TelephonyManager.SIM_STATE_PIN_REQUIRED:
				case TelephonyManager.SIM_STATE_PUK_REQUIRED:
				case TelephonyManager.SIM_STATE_UNKNOWN:
				default:
					operatorType = "";
			}
		}
		catch(Exception e){ e.printStackTrace(); }

		Log.d(TAG, "OPERATOR_TYPE: " + operatorType);

		return operatorType;
	}

	public static void getSenderId(Context context, final GetSenderIdListener listener) throws NameNotFoundException {
		PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		final String packageName = pkgInfo.packageName;

		// The callback uses the first app whose scheme equals this package name: a non-empty
		// sender id goes to onSuccess, and an empty one goes to onError. A null list or no match
		// also goes to onError, while a null listener makes both callbacks do nothing.
		GetServerAppListTask getServerAppListTask = new GetServerAppListTask(context, new AppListListener() {
			@Override
			public void onSuccess(ArrayList<AppScheme> result) {
				if(listener == null) { return; }

				if(result == null){
					listener.onError();
				}
				else{
					for (AppScheme appScheme : result) {
						if (packageName.equals(appScheme.getAppScheme())) {
							if (appScheme.getGcmSenderId() != null && !"".equals(appScheme.getGcmSenderId())) {
								listener.onSuccess(appScheme.getGcmSenderId());

								return;
							} else {
								listener.onError();

								return;
							}
						}
					}

					listener.onError();
				}
			}

			@Override
			public void onError() {
				if(listener == null) { return; }

				listener.onError();

				return;
			}
		});

		// execute returns at once, so the sender id arrives later through the listener rather than
		// as a return value.
		getServerAppListTask.execute();
	}

	public static String getRegistrationId(Context context) throws NameNotFoundException, InvalidDefinitionException {
		String registrationId = SharedPreferencesUtil.getString(context, CommonUtil.getStoreName(context), "GcmRegistrationId");
	
		// A missing or empty stored id gives an empty string, not null, so callers can use it
		// directly.
		if (Validations.isEmpty(registrationId)) {
			Log.i(TAG, "Registration not found.");
			
			return "";
		}
	
		return registrationId;
	}

	public static ArrayList<String> getInstalledMELVERENAppList(Context context, List<AppScheme> serverAppList) {
		if(serverAppList == null){
			return new ArrayList<String>();
		}
		else if(serverAppList.size() == 0){
			return new ArrayList<String>();
		}
		else{
			// The map goes from package scheme to display name; when schemes repeat, the last name
			// wins.
			HashMap<String, String> serverAppMap = new HashMap<String, String>();
			ArrayList<String> output = new ArrayList<String>();

			for(AppScheme appScheme : serverAppList){
				serverAppMap.put(appScheme.getAppScheme(), appScheme.getAppName());
			}

			// The result lists the names of server apps that are installed on the device, in the
			// order the package manager returns them.
			List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
			for(ApplicationInfo appInfo : packages) {
				if(appInfo.packageName != null && serverAppMap.containsKey(appInfo.packageName)){
					output.add(serverAppMap.get(appInfo.packageName));
				}
			}

			return output;
		}
	}

	public static String getStoreName(Context context) throws NameNotFoundException {
		// For example, the key "ANDROID_com.example.app" gives "ANDROID_com.example.app_STORE";
		// changing the app key therefore switches to a different preferences namespace.
		return getAppKey(context) + "_STORE";
	}
}
