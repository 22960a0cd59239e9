/*
 * Saves push-notification settings to shared preferences when push messages are enabled. It first
 * stores the custom-notification flag, then either saves the default icon and title or calls
 * controlCustomNotfSettings.
 */
package com.melveren.sdk.android.library;

import android.content.Context;
import android.text.TextUtils;

import com.melveren.sdk.android.utils.SharedPreferencesUtil;

public class SDKNotification {

	public static void setNotification(MELVERENSdkConfiguration config,
			Context applicationContext) {

		// With push messages off, nothing is stored, not even the custom flag.
		if (config.isReceivePushMessages() == false) {
			return;
		}

		// Store enableCustomNotification in the preferences for later use
		SharedPreferencesUtil.getInstance(applicationContext).enableCustomNotf(
				config.isEnableCustomNotification());

		if (config.isEnableCustomNotification()) {
			controlCustomNotfSettings();
		} else {
			savePushNotificationRes(config, applicationContext);
		}
	}

 
	public static void savePushNotificationRes(MELVERENSdkConfiguration config,
			Context context) {

		int smallNotIcnRes = config.getSmallIcnResId();
		String notfTitle = config.getNotfTitle();

		// An icon id of 0, the int default, or a null or empty title throws. So push enabled with
		// custom notifications off requires both values to be set.
		if (smallNotIcnRes == 0 || TextUtils.isEmpty(notfTitle)) {
			throw new RuntimeException(
					"small notification icon and title is not set");
		}

		SharedPreferencesUtil savePrefs = SharedPreferencesUtil
				.getInstance(context);
		savePrefs.setSmallIcnResid(config.getSmallIcnResId());
		savePrefs.setNotfTitle(config.getNotfTitle());
	}

	public static void controlCustomNotfSettings() {
	}
}
