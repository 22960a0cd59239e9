/*
 * Handles incoming Firebase messages in one of two ways. When custom notifications are enabled in
 * shared preferences, the whole RemoteMessage is rebroadcast within the app's own package under a
 * package-specific permission, and nothing is shown here. Otherwise a notification is built from
 * the data payload's main_message. If large_image_url is present, that image is first downloaded
 * on a background AsyncTask so the picture style can be used. The wakeLock field holds the lock
 * taken for each displayed message.
 */
package com.melveren.sdk.android.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class SDKFirebaseMessagingService extends FirebaseMessagingService {

	public static final String PUSH_NOTIFICATION_ACTION = "com.melveren.sdk.android.push.RECEIVER";
	public static final String PERMISSION_SUFFIX = ".push.RECEIVER";
	public static final String REMOTE_MESSAGE = "com.melveren.sdk.remotemsg";
	
	/**
	 * Set by acquireWakeLock and cleared by releaseWakeLock.
	 */
	public PowerManager.WakeLock wakeLock;

	/**
	 * Static route from the download task's onPostExecute to the private setNotification on the
	 * given instance; bitmap may be null.
	 */
	public static void showNotificationWithBitmap(SDKFirebaseMessagingService sdkFirebaseMessagingService, Context context, String content, Bitmap bitmap) {
		sdkFirebaseMessagingService.setNotification(context, content, bitmap);
	}

	/**
	 * Reads back the RemoteMessage that sendCustomNotification stored under REMOTE_MESSAGE.
	 */
	public static RemoteMessage getRemoteMessage(Intent intent) {
		return intent.getParcelableExtra(REMOTE_MESSAGE);
	}

	private void sendCustomNotification(RemoteMessage remoteMessage) {
		Intent intent = new Intent();
		intent.putExtra(REMOTE_MESSAGE, remoteMessage);
		intent.setAction(PUSH_NOTIFICATION_ACTION);
		// The package-name category and the package + PERMISSION_SUFFIX permission limit delivery
		// to receivers that declare this category and hold that permission.
		intent.addCategory(getApplicationContext().getPackageName());

		sendBroadcast(intent, getApplicationContext().getPackageName() +
				PERMISSION_SUFFIX);

	}

	@SuppressLint("StaticFieldLeak")
	private void getLargeBitmap(final Context context, final String content, final String largeImageUrl) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			public Bitmap doInBackground(Void... params) {
				try {
					URL url = new URL(largeImageUrl);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();
					return BitmapFactory.decodeStream(input);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			public void onPostExecute(Bitmap bitmap) {
				// Runs on the main thread once the download ends; a null bitmap still produces a
				// notification.
				showNotificationWithBitmap(SDKFirebaseMessagingService.this, context, content, bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void setNotification(Context context, String content, Bitmap bitmap) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Random value in [0, Integer.MAX_VALUE) serves as both notification id and PendingIntent
		// request code, so separate messages rarely replace each other.
		int m = (new Random()).nextInt(Integer.MAX_VALUE);
		// Tapping the notification opens the app's launch activity.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, m, getPackageManager().getLaunchIntentForPackage(getPackageName()), 0);

		SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getApplicationContext());
		int smallIcon = sharedPreferencesUtil.getSmallIcnResId();
		String contentTitle = sharedPreferencesUtil.getNotfTitle();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(smallIcon)
				.setContentTitle(contentTitle)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(content))
				.setContentText(content)
				.setAutoCancel(true);
		// Replaces the BigTextStyle set above when an image exists, showing the picture with
		// content as its summary.
		if (bitmap == null)
			builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
		else
			builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(content));

		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		// Defaults are OR-ed in, keeping any flags already set on the built notification.
		notification.defaults |= NotificationCompat.DEFAULT_SOUND;
		notification.defaults |= NotificationCompat.DEFAULT_VIBRATE;

		manager.notify(m, notification);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Context context = getApplicationContext();
		// Custom mode hands off the raw message and skips local display and the wake lock.
		if (SharedPreferencesUtil.getInstance(context).isEnableCustomNotf()) {
			sendCustomNotification(remoteMessage);
			return;
		}
		Map<String, String> data = remoteMessage.getData();
		// A missing main_message is not rejected; content is then null.
		if (data == null) {
			return;
		}
		String content = data.get("main_message");
		String largeImageUrl = data.get("large_image_url");
		// With no image URL the notification is posted at once; otherwise it appears only after
		// the asynchronous download.
		if (TextUtils.isEmpty(largeImageUrl)) {
			setNotification(context, content, null);
		} else {
			getLargeBitmap(context, content, largeImageUrl);
		}
		// The lock is released immediately after acquisition, so it only wakes the screen briefly;
		// ON_AFTER_RELEASE keeps it lit a little longer.
		acquireWakeLock(context);

		releaseWakeLock();
	}

	private void acquireWakeLock(Context context) {
		// Releases any previous lock before replacing the reference, so the old one is not left
		// held.
		if (wakeLock != null) wakeLock.release();

		PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
		wakeLock =
				pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
						PowerManager.ACQUIRE_CAUSES_WAKEUP |
						PowerManager.ON_AFTER_RELEASE, "WakeLock");

		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		if (wakeLock != null) wakeLock.release();
		// Clearing the field makes repeated calls do nothing.
		wakeLock = null;
	}
}
