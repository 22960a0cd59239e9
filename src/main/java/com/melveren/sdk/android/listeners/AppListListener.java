/*
 * Callback for an app list request: success carries AppScheme list; error carries nothing.
 */
package com.melveren.sdk.android.listeners;

import com.melveren.sdk.android.models.AppScheme;

import java.util.ArrayList;

public interface AppListListener{
	
	void onSuccess(ArrayList<AppScheme> appSchemes);
	void onError();
}
