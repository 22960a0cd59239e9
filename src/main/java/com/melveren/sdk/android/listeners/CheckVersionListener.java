/*
 * Version check callbacks: before and after hooks, success with the response, or an error message.
 */
package com.melveren.sdk.android.listeners;

import com.melveren.sdk.android.models.CheckVersionResponse;

public interface CheckVersionListener{

	void beforeCheckVersion();

	void onCheckVersionSuccess(CheckVersionResponse response);
	
	void onCheckVersionError(String errorMessage);

	void afterCheckVersion();
}
