/*
 * Main-thread Handler that, on any message, calls ProfileFragment.onNotificationDialogDone, so the
 * fragment it was built with opens this app's notification settings.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

    public class NotificationDialogHandler extends Handler {
        private final ProfileFragment fragment;

        public NotificationDialogHandler(ProfileFragment fragment, Looper looper) {
            super(looper);
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ProfileFragment.onNotificationDialogDone(fragment);
        }
    }
