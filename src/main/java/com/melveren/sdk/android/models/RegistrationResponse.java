package com.melveren.sdk.android.models;

/**
 * Answer of the device registration call; code 0 is success.
 */
public class RegistrationResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
