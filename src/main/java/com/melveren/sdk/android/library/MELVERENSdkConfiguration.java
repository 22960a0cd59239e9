/*
 * Holds the SDK's settings as a mutable bean: app key, version, platform, location and push
 * switches, language, heartbeat listener and period, and the default notification icon, title and
 * custom-notification flag. Every field is public and also has a getter and setter. copyFrom
 * overwrites this object's settings with another's.
 */
package com.melveren.sdk.android.library;

import com.melveren.sdk.android.listeners.HeartbeatListener;

public class MELVERENSdkConfiguration {

	/**
	 * Allowed values for platform, which starts as PLATFORM_PROD until setPlatform changes it.
	 */
	public static final int PLATFORM_PREPROD = 1;
	public static final int PLATFORM_PROD = 2;

	public String appKey;
	public String appVersion;
	public int platform = PLATFORM_PROD;
	public boolean locationEnabled = false;
	public boolean receivePushMessages = false;
	/**
	 * Default locale string kept until setAppLanguage replaces it.
	 */
	public String appLanguage = "tr_TR";

	// add heartbeatlistener listener to sdkconfiguration
	public HeartbeatListener heartbeatListener;
	/**
	 * Default heartbeat period: 300000 ms is 300 s, or 5 minutes.
	 */
	public int heartbeatPeriodInMillis = 300000;

	// holds the default small notfication icon resource id
	public int smallIcnResId;

	// holds the default notification title
	public String notfTitle;

	// holds state if custom notifications are enabled
	public boolean enableCustomNotification;

	public boolean isLocationEnabled() {
		return locationEnabled;
	}

	public void setLocationEnabled(boolean locationEnabled) {
		this.locationEnabled = locationEnabled;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String version) {
		this.appVersion = version;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setAppKey(String key) {
		this.appKey = key;
	}

	public String getAppKey() {
		return appKey;
	}

	public boolean isReceivePushMessages() {
		return receivePushMessages;
	}

	public void setReceivePushMessages(boolean receivePushMessages) {
		this.receivePushMessages = receivePushMessages;
	}

	public String getAppLanguage() {
		return appLanguage;
	}

	public void setAppLanguage(String appLanguage) {
		this.appLanguage = appLanguage;
	}

	public HeartbeatListener getHeartbeatListener() {
		return heartbeatListener;
	}

	public void setHeartbeatListener(HeartbeatListener listener) {
		this.heartbeatListener = listener;
	}

	public int getHeartbeatPeriodInMillis() {
		return heartbeatPeriodInMillis;
	}

	public void setHeartbeatPeriodInMillis(int heartbeatPeriodInMillis) {
		this.heartbeatPeriodInMillis = heartbeatPeriodInMillis;
	}

	/**
	 * Copies every field from config, so config must be non-null or the first read throws
	 * NullPointerException. Reference fields such as heartbeatListener are assigned, not
	 * duplicated, so both configurations then point to the same listener object.
	 */
	public void copyFrom(MELVERENSdkConfiguration config) {

		appKey = config.appKey;
		appVersion = config.appVersion;
		platform = config.platform;
		locationEnabled = config.locationEnabled;
		receivePushMessages = config.receivePushMessages;
		appLanguage = config.appLanguage;

		heartbeatListener = config.heartbeatListener;
		heartbeatPeriodInMillis = config.heartbeatPeriodInMillis;

		// The notification fields are copied as well, so a copied configuration carries the icon
		// and title that SDKNotification.savePushNotificationRes checks.
		smallIcnResId = config.smallIcnResId;
		notfTitle = config.notfTitle;
		enableCustomNotification = config.enableCustomNotification;
	}

	public int getSmallIcnResId() {
		return smallIcnResId;
	}

	public void setSmallIcnResId(int smallIcnResId) {
		this.smallIcnResId = smallIcnResId;
	}

	public String getNotfTitle() {
		return notfTitle;
	}

	public void setNotfTitle(String notfTitle) {
		this.notfTitle = notfTitle;
	}

	public boolean isEnableCustomNotification() {
		return enableCustomNotification;
	}

	public void setEnableCustomNotification(boolean enableCustomNotification) {
		this.enableCustomNotification = enableCustomNotification;
	}

}
