package com.melveren.sdk.android.models;

/**
 * Answer of the registration calls; code 0 is success.
 */
public class RegistrationResponse {

	public int code = -1;

	public int getCode() {
		return code;
	}
}
