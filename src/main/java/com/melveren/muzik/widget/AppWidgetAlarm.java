/*
 * Schedules and cancels a repeating broadcast that asks MusicWidgetProvider to update all of its
 * widgets once a minute. start and stop build the same PendingIntent identity, so stop can find
 * and cancel the alarm that start set.
 */
package com.melveren.muzik.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AppWidgetAlarm {
    public final int WIDGET_4X3_ALARM_ID = 324;

    /**
     * 60000 ms is one minute. It is used both as the delay before the first run and as the repeat
     * period.
     */
    public final int INTERVAL_MILLIS = 60000;  
    
    public Context mContext;

    public AppWidgetAlarm(Context context){
        mContext = context;
    }
    
    public void startAlarm() {
    	int[] appWidgetIds;
    	Intent startServiceIntent;
        Calendar startCal = Calendar.getInstance(); //get a Calendar with current time

        // first update fires one interval from now
        startCal.add(Calendar.MILLISECOND, INTERVAL_MILLIS);

        // load widgets and get ids
        appWidgetIds = MusicWidgetProvider.getWidgetIds(mContext);
        startServiceIntent = new Intent(mContext, MusicWidgetProvider.class);
        startServiceIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        startServiceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                appWidgetIds);
        // FLAG_CANCEL_CURRENT replaces any earlier alarm intent with the same request code and
        // intent. A second start therefore refreshes the widget id list instead of adding another
        // alarm.
        PendingIntent widgetUpdate = PendingIntent.getBroadcast(mContext,
                WIDGET_4X3_ALARM_ID, startServiceIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device. A due update is delivered
        // the next time the device wakes.
        alarmManager.setRepeating(AlarmManager.RTC,
                startCal.getTimeInMillis(),
                INTERVAL_MILLIS,
                widgetUpdate);
    }

    public void stopAlarm() {
    	int[] appWidgetIds;
    	Intent stopServiceIntent;
        // load widgets and get ids
        appWidgetIds = MusicWidgetProvider.getWidgetIds(mContext);
        stopServiceIntent = new Intent(mContext, MusicWidgetProvider.class);
        stopServiceIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        stopServiceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                appWidgetIds);
        // The request code, component and action match startAlarm's. PendingIntent matching
        // ignores extras, so this resolves to the scheduled alarm even if the widget ids have
        // changed.
        PendingIntent widgetUpdate = PendingIntent.getBroadcast(mContext,
                WIDGET_4X3_ALARM_ID, stopServiceIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(widgetUpdate); //cancel currently set alarm
    }
}
