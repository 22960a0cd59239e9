package com.melveren.sdk.android.models;

/**
 * Body of the SDK's device registration call (sent as JSON by HttpClient).
 */
public class RegistrationRequest {

    private String appKey;
    private String deviceId;
    private String deviceType;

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
