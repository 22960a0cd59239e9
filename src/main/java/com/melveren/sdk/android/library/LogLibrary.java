/*
 * Sends device log entries to the backend as background tasks. It can also install a process-wide
 * handler that reports every uncaught exception this way, then passes it on to the handler that
 * was installed before.
 */
package com.melveren.sdk.android.library;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.melveren.sdk.android.tasks.DeviceLogDetailTask;

public class LogLibrary {
    public static final String TAG = "LogLibrary";
    public static final String EXCEPTION = "EXCEPTION";


    public static void log(Context context, String logType, String logPath, boolean isSync) {

        //istek gonderildi
        DeviceLogDetailTask deviceLogDetailTask = new DeviceLogDetailTask(context, isSync, logType, logPath, "");
        // Ordinary log entries are sent with an empty detail string.
        deviceLogDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }


    public static void setGlobalExceptionHandler(final Context context, final boolean isSync) {

        // Captured before replacement so the earlier handler still runs afterwards.
        final Thread.UncaughtExceptionHandler defaultUEH = Thread.getDefaultUncaughtExceptionHandler();

        // setup handler for uncaught exception 
        Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {

                //istek gonderildi
                DeviceLogDetailTask deviceLogDetailTask = new DeviceLogDetailTask(context, isSync, EXCEPTION, ex.getClass().getName(), Log.getStackTraceString(ex));
                // The exception's class name is the log path, and its full stack trace is the
                // detail.
                deviceLogDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                try {
                    // Gives the background task about one second to send before the earlier
                    // handler takes over.
                    Thread.sleep(1000);
                } catch (InterruptedException exc) {
                    exc.printStackTrace();
                }

                // Hands the exception to the earlier handler, so its normal crash handling still
                // happens after the report.
                defaultUEH.uncaughtException(thread, ex);
            }

        };

        // install as the default handler for all threads
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
    }


}
