/*
 * When the activity was started from a push notification and a user is logged in, reads the
 * PushMessage extra, opens the banner content it points to and logs an analytics event with the
 * message text.
 */
package com.melveren.muzik.mam;

import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.homepage.BannerFragment;
import app.base.BaseActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PushMessage;

public class PushNotification {

	public static void handlePushNotificationContent(BaseActivity baseActivity) {
		if (baseActivity.getIntent().getExtras() != null) {
			// Returns with the extra still in place when nobody is logged in, so a later call
			// after login can still handle it.
			if (!Login.isLogin()) {
				return;
			}

			PushMessage pushMessage = baseActivity.getIntent().getParcelableExtra("pushmesage");
			if (pushMessage == null) {
				return;
			}
			BannerFragment.setBannerContent(baseActivity, pushMessage.getContentType(), pushMessage.getContentId(), pushMessage.getRedirectURL());

			MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Push notification", "Push detay\u0131 g\u00f6sterildi", pushMessage.getMsg());

			//tek seferlik kullanımdan sonra siliyoruz
			baseActivity.getIntent().removeExtra("pushmesage");
		}
	}
}
