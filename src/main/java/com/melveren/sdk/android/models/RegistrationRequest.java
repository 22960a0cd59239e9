package com.melveren.sdk.android.models;

/**
 * Body of the push registration call.
 */
public class RegistrationRequest {

	public String appKey;
	public String deviceId;
	public String deviceType;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
}
