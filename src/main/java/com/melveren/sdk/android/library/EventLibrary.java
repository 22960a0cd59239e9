/*
 * Sends a named analytics event to the backend through an asynchronous EventLogTask, optionally
 * with key/value details.
 */
package com.melveren.sdk.android.library;

import android.content.Context;
import android.os.AsyncTask;

import com.melveren.sdk.android.models.EventLogDetail;
import com.melveren.sdk.android.tasks.EventLogTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EventLibrary {
    public static final String TAG = "EventLibrary";


    public static void event(Context context, String eventName, boolean isSync) {
        // With no data map, the task gets a null detail list rather than an empty one.
        event(context, eventName, null, isSync);
    }


    public static void event(Context context, String eventName, HashMap<String, String> eventData, boolean isSync) {

        List<EventLogDetail> eventLogDetailList = null;
        // Each map entry becomes one EventLogDetail. The list follows HashMap iteration order, so
        // it is not insertion order.
        if (eventData != null) {
            //map verisini event detay nesne listesine ceviriyoruz
            eventLogDetailList = new ArrayList<>();
            Set<String> keySet = eventData.keySet();
            for (String key : keySet) {
                EventLogDetail eventDetail = new EventLogDetail();
                eventDetail.setEventKey(key);
                eventDetail.setEventValue(eventData.get(key));
                eventLogDetailList.add(eventDetail);
            }
        }

        //istek gonderildi
        EventLogTask eventLogTask = new EventLogTask(context, isSync, eventName, eventLogDetailList);
        // THREAD_POOL_EXECUTOR lets several event tasks run in parallel instead of queuing on
        // AsyncTask's default serial executor.
        eventLogTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

}
