package com.melveren.sdk.android.models;

/**
 * One app of the vendor's app list: its package name (scheme) and display name.
 */
public class AppScheme {

    private String appScheme;
    private String appName;

    public String getAppScheme() {
        return appScheme;
    }

    public String getAppName() {
        return appName;
    }
}
