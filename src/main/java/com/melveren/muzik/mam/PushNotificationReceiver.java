package com.melveren.muzik.mam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushNotificationReceiver extends BroadcastReceiver {

    /**
     * Static and process-wide, so it starts as false again after a process restart.
     */
    public static boolean enabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
