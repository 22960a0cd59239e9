/*
 * Fetches the app list from the server as an AsyncTask: doInBackground posts an empty body to the
 * app list path and parses the reply with Gson into an AppListResponse, and onPostExecute passes
 * it to the optional AppListListener.
 */
package com.melveren.sdk.android.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.melveren.sdk.android.listeners.AppListListener;
import com.melveren.sdk.android.models.AppListResponse;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.WebServices;

public class GetServerAppListTask extends AsyncTask<Void, Boolean, AppListResponse> {
    public static final String TAG = "GetServerAppListTask";

    public Context mContext;

    public AppListListener mAppListListener;

    public String appListUrl;

    /**
     * With no listener, onPostExecute drops the parsed result.
     */
    public GetServerAppListTask(Context context) {
        this.mContext = context;
    }

    public GetServerAppListTask(Context context, AppListListener appListListener) {
        this.mContext = context;
        this.mAppListListener = appListListener;
    }

    @Override
    public AppListResponse doInBackground(Void... voids) {
        try {

            // The path is read inside the try, so a failure getting it also ends in null.
            appListUrl = WebServices.getAppListPath();


            String result = HttpClient.post(appListUrl, "");
            Gson gson = new Gson();

            return gson.fromJson(result, AppListResponse.class);

        } catch (Exception e) {
            e.printStackTrace();

            Log.e(TAG, "AppList sorgulamasinda bilinmeyen bir hata: " + e.getMessage());
        }

        return null;
    }

    @Override
    public void onPostExecute(AppListResponse appListResponse) {
        super.onPostExecute(appListResponse);

        // Null stands for failure here, so onSuccess gets only a parsed response and onError gets
        // no details.
        if (mAppListListener != null) {

            if (appListResponse != null) {

                mAppListListener.onSuccess(appListResponse);
            } else {

                mAppListListener.onError();
            }
        }
    }
}
