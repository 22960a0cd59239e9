package com.melveren.sdk.android.models;

/**
 * One app of the vendor's app list: its package name (scheme), display name and push sender id.
 */
public class AppScheme {

    private String appScheme;
    private String appName;
    private String gcmSenderId;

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
