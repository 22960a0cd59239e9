/*
 * Forwards each received broadcast, except a replayed sticky one or one without a context, as an
 * empty NETWORK_STATE_CHANGED intent through LocalBroadcastManager.
 */
package com.melveren.muzik.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Sticky intents are replayed at registration, so skipping them means only later changes
        // are forwarded.
        if (isInitialStickyBroadcast) return
        context ?: return

        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(NETWORK_STATE_CHANGED))
    }

    companion object {
        @JvmField
        var NETWORK_STATE_CHANGED: String = "com.muud.muzik.network.changed"
    }
}
