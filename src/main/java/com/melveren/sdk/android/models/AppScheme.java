package com.melveren.sdk.android.models;

/**
 * One app of the server's app list: its package name (scheme), name and push sender id.
 */
public class AppScheme {

	public String appScheme;
	public String appName;
	public String gcmSenderId;

	public String getAppScheme() {
		return appScheme;
	}

	public String getAppName() {
		return appName;
	}

	public String getGcmSenderId() {
		return gcmSenderId;
	}
}
