/*
 * Starts a ScreenLogTask for the given screen name and comment on AsyncTask's shared thread pool,
 * so the call returns without waiting and tasks may run concurrently.
 */
package com.melveren.sdk.android.library;

import android.app.Activity;
import android.os.AsyncTask;

import com.melveren.sdk.android.tasks.ScreenLogTask;

public class ScreenLibrary {
	public static final String TAG = "ScreenLibrary";

	public static void screen(Activity activity, String screenName,
			String comment, boolean tbLogAvailable) {
		new ScreenLogTask(activity, tbLogAvailable, screenName, comment)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
