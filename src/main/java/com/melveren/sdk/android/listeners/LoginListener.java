/*
 * Login outcome callbacks: parameters as a string map, an error message, or cancellation.
 */
package com.melveren.sdk.android.listeners;

import java.util.HashMap;

public interface LoginListener{

	void onSuccess(HashMap<String, String> params);
	void onError(String errorMessage);
	void onCancel();
}
