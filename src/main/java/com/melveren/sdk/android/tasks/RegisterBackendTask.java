/*
 * Sends a registration id to the backend registration endpoint and logs whether the call
 * succeeded. onPreExecute sets the app key and endpoint URL on the UI thread. doInBackground posts
 * a RegistrationRequest built from them and from the id given to the constructor. onPostExecute
 * only logs the outcome, so the caller gets no result.
 */
package com.melveren.sdk.android.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.melveren.sdk.android.exceptions.HttpPostException;
import com.melveren.sdk.android.models.RegistrationRequest;
import com.melveren.sdk.android.models.RegistrationResponse;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.HttpClient;
import com.melveren.sdk.android.utils.WebServices;

public class RegisterBackendTask extends AsyncTask<Void, Boolean, RegistrationResponse> {

    public static final String TAG = "RegisterBackendTask";
    public Context mContext;
    public String appKey;
    public String serviceUrl;
    /**
     * Sent as the request's device id.
     */
    public String registrationId;

    public RegisterBackendTask(Context context, String registrationId) {
        this.mContext = context;
        this.registrationId = registrationId;
    }

    @Override
    public RegistrationResponse doInBackground(Void... parameters) {
        try {
            RegistrationRequest request = new RegistrationRequest();
            request.setAppKey(appKey);
            request.setDeviceId(registrationId);
            // A fixed platform tag sent with each request.
            request.setDeviceType("android");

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
            // A failure here is only logged, and doInBackground still runs with any field left
            // null.
            serviceUrl = WebServices.getRegistrationPath();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());
        }
    }

    @Override
    public void onPostExecute(RegistrationResponse response) {
        // Success needs a parsed reply with code 0. A null reply from a failure, or any other
        // code, is logged as an error.
        if (response != null && response.getCode() == 0) {
            Log.i(TAG, "Cihaziniz sunucuya basariyla kaydedildi");
        } else {
            Log.e(TAG, "Cihaziniz sunucuya kaydedilirken bilinmeyen bir hata olustu");
        }
    }
}
