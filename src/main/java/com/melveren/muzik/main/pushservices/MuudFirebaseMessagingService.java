package com.melveren.muzik.main.pushservices;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.Obsalio;

public class MuudFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Each new FCM token is passed to Obsalio so its pushes keep reaching this device.
        Obsalio.onObsalioNewToken(s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Obsalio messages go to its SDK. All other messages are rebroadcast to receivers inside
        // the app.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Obsalio.onObsalioPushMessageReceived(remoteMessage);
        } else {
            sendToAppReceiver(remoteMessage);
        }
    }
    public final void sendToAppReceiver(RemoteMessage remoteMessage) {
        Intent intent = new Intent();
        intent.putExtra("com.melveren.sdk.remotemsg", remoteMessage);
        intent.setAction("com.melveren.sdk.android.push.RECEIVER");
        intent.addCategory(getApplicationContext().getPackageName());
        // Only receivers holding the <package>.push.RECEIVER permission get this. The category
        // carries this package name.
        sendBroadcast(intent, getApplicationContext().getPackageName() + ".push.RECEIVER");
    }
}
