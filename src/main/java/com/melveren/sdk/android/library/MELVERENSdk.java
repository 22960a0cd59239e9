package com.melveren.sdk.android.library;

/**
 * The SDK's entry: holds its configuration. The app configures nothing, so the defaults of
 * MELVERENSdkConfiguration hold (push and location off).
 */
public class MELVERENSdk {

    private static final MELVERENSdkConfiguration configuration = new MELVERENSdkConfiguration();

    public static MELVERENSdkConfiguration getConfiguration() {
        return configuration;
    }
}
