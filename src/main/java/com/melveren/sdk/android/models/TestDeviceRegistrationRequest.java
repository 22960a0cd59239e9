/*
 * A plain request body: the three public fields are filled through the setters and sent as they
 * stand, with no checks or changes here.
 */
package com.melveren.sdk.android.models;

/**
 * Body of the test device registration call.
 */
public class TestDeviceRegistrationRequest {

	public String appKey;
	public String deviceId;
	public String deviceOwner;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceOwner(String deviceOwner) {
		this.deviceOwner = deviceOwner;
	}
}
