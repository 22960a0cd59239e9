/*
 * Handles push delivery from the HMS push kit: onMessageReceived decides for each message whether
 * Obsalio consumes it or the app gets a broadcast, and onNewToken logs each refreshed push token
 * and hands it to Obsalio. Forwarded messages go out through broadcastMessage as a broadcast that
 * reaches only receivers holding the package's push permission.
 */
package com.melveren.muzik.main.pushservices;

import android.content.Intent;
import android.util.Log;

import com.obsalio.Obsalio;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * Push messages that Obsalio recognises go only to Obsalio. All others are rebroadcast inside the
 * app when the message's data is not empty.
 */
public class MuudHuaweiMessagingService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        boolean processed_by_obsalio = false;

        if(Obsalio.isObsalioRemoteMessage(message)){
            processed_by_obsalio=true;
            Obsalio.onObsalioPushMessageReceived(message);
        }

        if(processed_by_obsalio == false){
            // Messages whose data map is empty are dropped without a broadcast.
            if (!message.getDataOfMap().isEmpty()) {
                Log.i("HuaweiMessagingService", "Message data payload: " +message.getData() );
                broadcastMessage(message);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.i("HuaweiMessagingService","receive token : "+ s);

        // Each new token is passed to Obsalio.
        Obsalio.onObsalioNewToken(s);
    }

    public final void broadcastMessage(RemoteMessage remoteMessage) {
        final Intent intent = new Intent();
        // The whole RemoteMessage travels as a parcelable extra under this key; receivers match
        // the action plus a category equal to the app's package name.
        intent.putExtra("com.melveren.sdk.remotemsg",remoteMessage);
        intent.setAction("com.melveren.sdk.android.push.RECEIVER");
        intent.addCategory(getApplicationContext().getPackageName());
        // The second argument is a receiver permission: only receivers granted packageName +
        // ".push.RECEIVER" get the broadcast.
        this.sendBroadcast(intent,getApplicationContext().getPackageName()+".push.RECEIVER");
    }
}
