/*
 * Writes debug messages to the Android log under the tag MyLog.
 */
package com.melveren.muzik.utils;

import android.util.Log;

/**
 * Debug log lines of the older screens, under one tag.
 */
public class MyLog {
    public static void log(String msg) {
        Log.d("MyLog", msg);
    }
}
