package com.melveren.sdk.android.models;

/**
 * The device's last known location, stored as JSON by SharedPreferencesUtil.
 */
public class UserLocation {
}
