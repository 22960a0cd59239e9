/*
 * Tracks how often and when a new-version notice was shown, keyed by the store name from
 * CommonUtil, and stores those values through SharedPreferencesUtil.
 */
package com.melveren.sdk.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class NewVersionUtil {

	/**
	 * Reads today's count, adds one and writes it back as text. A day with nothing stored reads as
	 * 0, so its first call stores "1".
	 */
	public static void updateDailyVersionCount(Activity activity) throws PackageManager.NameNotFoundException {
		String storeName = CommonUtil.getStoreName(activity);
		int count = SharedPreferencesUtil.getDailyVersionCount(activity, storeName);
		
		SharedPreferencesUtil.setDailyVersionCount(activity, storeName, Integer.valueOf(count + 1).toString());
		
	}

	public static void updateLastVersionShow(Activity activity) throws PackageManager.NameNotFoundException {
		String storeName = CommonUtil.getStoreName(activity);
		SharedPreferencesUtil.setLastVersionShow(activity, storeName);
		
	}
	
}
