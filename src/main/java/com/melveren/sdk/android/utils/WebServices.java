/*
 * Builds the server URLs the SDK calls. The platform value in MELVERENSdk's configuration picks
 * either the production or the pre-production host. The base URL is that host plus PATH, and each
 * endpoint name is appended to it. Every getter therefore reads the configuration at call time, so
 * results follow its current platform value.
 */
package com.melveren.sdk.android.utils;

import com.melveren.sdk.android.library.MELVERENSdk;

public class WebServices {

	public static final String PROD_BASE_URL = "http://mapps.vendor.example";
	public static final String PRE_PROD_BASE_URL = "http://10.115.226.11:8811";
	public static final String PATH = "/MAM/api/";
	public static final String APP_LIST = "schemeListAndroid.json";
	
	public static final String LOGIN_URL_PROD = "https://sso.vendor.example/kullanici-islemleri/giris?mobile=1&amp;"
			+ "request_locale=";

	public static final String LOGIN_URL_PREPROD = "http://sso-pp.vendor.example/kullanici-islemleri/giris?mobile=1&amp;"
			+ "request_locale=";
	

	public static final String REGISTRATION = "registration";
	public static final String EVENT = "event";
	public static final String SCREEN = "screen";
	public static final String QUERY_NEW_ARRIVAL = "queryNewArrival";
	public static final String SEND_DEVICE_LOG = "sendDeviceLog";
	public static final String SEND_DEVICE_LOGS = "sendDeviceLogs";
	public static final String HEART_BEAT = "heartBeat";
	public static final String EVENTS = "events";
	public static final String SCREENS = "screens";
	public static final String LOGIN_RESULT = "loginResult";
	public static final String REGISTRATION_TEST_DEVICE = "registrationTestDevice";

	/**
	 * A platform of exactly 2 selects PROD_BASE_URL, and any other value selects pre-production.
	 * For example, getEventPath then gives PROD_BASE_URL, PATH and "event" joined in order.
	 */
	public static String getBasUrl() {
		
		String result = "";

		// platform 2 is production
		if (MELVERENSdk.getConfiguration().getPlatform() == 2)
			result = PROD_BASE_URL;
		else
			result = PRE_PROD_BASE_URL;

		return result + PATH;
	}
	
	/**
	 * Uses the same platform test as getBasUrl, but returns a complete login URL ending in
	 * "request_locale=", so the caller appends the locale.
	 */
	public static String getLoginPath() {
		
		String result = "";

		if (MELVERENSdk.getConfiguration().getPlatform() == 2)
			result = LOGIN_URL_PROD;
		else
			result = LOGIN_URL_PREPROD;
		
		return result;
	}
	
	/**
	 * Unlike the other endpoints, this one names a .json resource under the API path.
	 */
	public static String getAppListPath() {
		
		return getBasUrl() + APP_LIST;
	}

	public static String getSendDeviceLogPath() {

		return getBasUrl() + SEND_DEVICE_LOG;
	}
	
	public static String getSendDeviceLogsPath() {

		return getBasUrl() + SEND_DEVICE_LOGS;
	}
	
	public static String getRegistrationPath() {

		return getBasUrl() + REGISTRATION;
	}
	
	public static String getEventPath() {
		
		return getBasUrl() + EVENT;
	}
	
	public static String getScreenPath() {
		
		return getBasUrl() + SCREEN;
	}
	
	public static String getQueryNewArrivalPath() {
		
		return getBasUrl() + QUERY_NEW_ARRIVAL;
	}
	
	public static String getHeartBeatPath() {
		
		return getBasUrl() + HEART_BEAT;
	}
	
	public static String getEventsPath() {
		
		return getBasUrl() + EVENTS;
	}
	
	public static String getScreensPath() {
		
		return getBasUrl() + SCREENS;
	}

	public static String getLoginResultPath() {

		return getBasUrl() + LOGIN_RESULT;
	}

	public static String getRegistrationTestDevicePath() {

		return getBasUrl() + REGISTRATION_TEST_DEVICE;
	}
}
