/*
 * Runs the sleep timer as a started service. onCreate reads the length in minutes from
 * SessionManager, counts it down in one-second ticks, and broadcasts start, per-tick remaining
 * seconds and finish to the app's own package. When the countdown ends, it stops playback through
 * PlayerManager. The static timerActive and remainingSeconds fields let the activity read the
 * timer state without binding: onStartCommand sets the flag, and onFinish and onDestroy clear it.
 */
package com.melveren.muzik.settings.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import app.base.SessionManager;
import app.player.PlayerManager;

public class SleepTimeBroadcastService extends Service {

    public Intent countIntent = new Intent("com.example.backgoundtimercount");
    public CountDownTimer countDownTimer;
    public Intent startIntent = new Intent("com.example.backgoundtimerstart");

    public Intent finishIntent = new Intent("com.example.backgoundtimerfinish");

    public Boolean timerState;
    public static boolean timerActive = false;

    public int minutes;
    public SessionManager settings;
    public static long remainingSeconds;

    public static Long getRemainingSecondsBoxed() {
        return remainingSeconds;
    }

    public static long setRemainingSeconds(long remainingSeconds) {
        SleepTimeBroadcastService.remainingSeconds = remainingSeconds;
        return remainingSeconds;
    }

    public static Boolean isTimerActive() {
        return timerActive;
    }

    public static boolean setTimerActive(boolean timerActive) {
        SleepTimeBroadcastService.timerActive = timerActive;
        return timerActive;
    }

    public static long getRemainingSeconds() {
        return remainingSeconds;
    }


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = SessionManager.getInstance(getApplicationContext());
        // Setting the package limits each broadcast to this app's receivers, which the activity
        // registers as not exported on API 33 and above.
        countIntent.setPackage(getPackageName());
        startIntent.setPackage(getPackageName());
        finishIntent.setPackage(getPackageName());
        timerState = countIntent.getBooleanExtra("timerState", false);
        minutes = settings.getSleepMinute();
        // An unset sleep minute of 0 falls back to 15.
        if (minutes == 0) {
            minutes = 15;
        }
        startIntent.putExtra("timerState", true);
        sendBroadcast(startIntent);

        // The length is 60000 ms per minute, ticking every 1000 ms. For 15 minutes that is 900000
        // ms, and onTick divides the remaining milliseconds by 1000, so the first tick reports
        // about 900 seconds.
        countDownTimer = new CountDownTimer(60000L * minutes, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countIntent.putExtra("timerState", true);

                setRemainingSeconds(millisUntilFinished / 1000);
                countIntent.putExtra("second", getRemainingSeconds());

                sendBroadcast(countIntent);
            }

            @Override
            public void onFinish() {
                PlayerManager.getInstance(getApplicationContext()).stopPlayback();
                setTimerActive(false);
                // If the activity's receiver is registered, the finish broadcast makes it stop
                // this service and reset its display.
                sendBroadcast(finishIntent);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        timerActive = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timerActive = true;
        return super.onStartCommand(intent, flags, startId);
    }
}
