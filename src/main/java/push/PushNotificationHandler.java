/*
 * Run from an activity, it reads a push message parcelled into the activity's intent, routes to
 * the content the message names, records an analytics event, then removes the message from the
 * intent.
 */
package push;

import android.os.Bundle;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PushMessage;

import analytics.EventTracker;
import app.banner.ContentRouter;
import app.base.BaseActivity;

// Opens the content of the push message carried by the activity's intent and logs it
public class PushNotificationHandler {

    public static void handlePushIntent(BaseActivity currentActivity) {
        Bundle bundle = currentActivity.getIntent().getExtras();

        // Nothing happens without intent extras or a logged-in user, and in that case the message
        // stays in the intent.
        if (bundle != null && Login.isLogin()) {

            PushMessage pushMessage = currentActivity.getIntent().getParcelableExtra("pushmesage");
            if (pushMessage == null) {
                return;
            }
            ContentRouter.route(currentActivity,
                            pushMessage.getContentType(),
                            pushMessage.getContentId(),
                            pushMessage.getRedirectURL());

            // The event carries the message text as its label, and is sent only after routing has
            // been started.
            EventTracker.sendEvent(currentActivity,
                                               "Push notification",
                                               "Push detay\u0131 g\u00f6sterildi",
                                               pushMessage.getMsg());
            // push detayı bir kere gösterilecek.
            currentActivity.getIntent().removeExtra("pushmesage");
        }
    }
}
