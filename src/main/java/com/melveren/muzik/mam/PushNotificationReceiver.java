package com.melveren.muzik.mam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.models.PushMessage;

import java.util.Random;

public class PushNotificationReceiver extends BroadcastReceiver {

    /**
     * Static and process-wide, so it starts as false again after a process restart.
     */
    public static boolean enabled = false;

    /**
     * Gets the pushes the messaging services pass on (com.melveren.sdk.android.push.RECEIVER) and
     * shows each as a notification. A tap opens the app through its launcher with the message as
     * the "pushmesage" extra, whose content the tabs then open (PushNotificationHandler).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage message = new PushMessage(intent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("com.melveren.muzik.push", "MuudPush",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The random id keeps each notification, and its tap, apart from the others.
        int id = new Random().nextInt(Integer.MAX_VALUE);
        Intent open = new Intent(context, SplashActivity.class).putExtra("pushmesage", message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.notify(id, new NotificationCompat.Builder(context, "com.melveren.muzik.push")
                .setSmallIcon(R.drawable.notification_small_icn)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMsg())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMsg()))
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
