/*
 * Registers the current device as a test device when the intent that started an activity carries a
 * register command. registerTestDevice reads the intent's data URI and parses its first path
 * segment as key=value pairs. For the register command it starts this task with a device-owner
 * name. onPreExecute then collects the app key, registration id and endpoint; doInBackground posts
 * a TestDeviceRegistrationRequest and parses the reply, and onPostExecute logs the outcome.
 */
package com.melveren.sdk.android.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melveren.sdk.android.exceptions.HttpPostException;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.models.RegistrationResponse;
import com.melveren.sdk.android.models.TestDeviceRegistrationRequest;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.WebServices;

public class RegisterTestDeviceTask extends AsyncTask<Void, Boolean, RegistrationResponse> {

    public static final String TAG = "RegisterTestDeviceTask";
    public Context mContext;
    public String deviceOwner;
    public String appKey;
    public String serviceUrl;
    public String registrationId;

    public RegisterTestDeviceTask(Context context, String deviceOwner) {
        this.mContext = context;
        this.deviceOwner = deviceOwner;
    }

    /**
     * Splits on "&" and each pair on "=", then returns the value of the first pair whose name
     * equals key, or null when none does. For "cmd=register_test_device&device_owner=QA" with key
     * "device_owner" it returns "QA". A matching pair with no "=" throws
     * ArrayIndexOutOfBoundsException; in "a=b=c" only "b" is returned. Values are not URL-decoded.
     */
    public static String getQueryName(String key, String query)
    {
        String[] pairs = query.split("&");
        for(String pair: pairs)
        {
            String[] kv = pair.split("=");
            if (kv[0].equals(key)) {
                return kv[1];
            }
        }
        return null;
    }

    public static void registerTestDevice(Activity activity) {
        try {
            // A missing data string or an empty path throws, and the catch below handles it, so
            // nothing is registered.
            Uri data = Uri.parse(activity.getIntent().getDataString());
            // Parameters are read from the first path segment, not from the URI's query part, e.g.
            // a segment "cmd=register_test_device&device_owner=QA".
            String queryString = data.getPathSegments().get(0);
            String command = getQueryName("cmd", queryString);
            String owner = getQueryName("device_owner", queryString);

            if (!TextUtils.isEmpty(command) && command.equals("register_test_device")) {
                // With no owner given, the device brand and model joined by a space are used.
                if (TextUtils.isEmpty(owner))
                    owner = Build.BRAND + " " + Build.MODEL;

                RegisterTestDeviceTask task = new RegisterTestDeviceTask(activity, owner);
                task.execute();
            }
        } catch (Exception e) {
            // Failures are only logged at info level; the caller gets no signal.
            Log.i(TAG, "Test kullanıcısı eklenemedi");
        }
    }

    @Override
    public RegistrationResponse doInBackground(Void... parameters) {
        try {
            TestDeviceRegistrationRequest request = new TestDeviceRegistrationRequest();
            request.setAppKey(appKey);
            request.setDeviceId(registrationId);
            request.setDeviceOwner(deviceOwner);

            String postJson = HttpClient.post(serviceUrl, request);
            Gson gson = new Gson();
            RegistrationResponse registrationResponse = gson.fromJson(postJson, RegistrationResponse.class);
            return registrationResponse;
        } catch (HttpPostException e) {
            Log.e(TAG, "Servis cagrisi yapilirken bir hata olustu: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        try {
            appKey = CommonUtil.getAppKey(mContext);
            // serviceUrl is assigned after this call, so an InvalidDefinitionException here leaves
            // both registrationId and serviceUrl null, and doInBackground still runs.
            registrationId = CommonUtil.getRegistrationId(mContext);
            serviceUrl = WebServices.getRegistrationTestDevicePath();
        } catch (InvalidDefinitionException e) {
            Log.e(TAG, "Eksik tanim bilgisi: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
        }
    }

    @Override
    public void onPostExecute(RegistrationResponse response) {
        // As in the backend registration, only a parsed reply with code 0 counts as success.
        if (response != null && response.getCode() == 0) {
            Log.i(TAG, "Test device sunucuya basariyla kaydedildi");
        } else {
            Log.e(TAG, "Test device sunucuya kaydedilirken bilinmeyen bir hata olustu");
        }
    }
}
