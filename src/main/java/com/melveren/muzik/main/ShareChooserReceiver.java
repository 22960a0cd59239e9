/*
 * Receives the broadcast the system share chooser sends after the user picks a target, and logs
 * the target package and the kind of share through Analytics.
 */
package com.melveren.muzik.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import tracking.Analytics;

/**
 * Told by the system chooser which app a song or album was shared to; records it as a share event.
 */
public class ShareChooserReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        Bundle share = intent.getBundleExtra("SHARE_BUNDLE");
        Bundle params = new Bundle();
        // An empty target is logged when the chooser gave no component.
        params.putString("target", chosen == null ? "" : chosen.getPackageName());
        // A missing share bundle counts as an album.
        params.putString("type", share != null && share.containsKey("SHARE_TYPE_SINGLE") ? "song" : "album");
        Analytics.instance.logEvent(context, "Paylas", params);
    }
}
