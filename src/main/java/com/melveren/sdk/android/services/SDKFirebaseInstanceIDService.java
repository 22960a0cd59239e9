/*
 * Reacts to Firebase instance ID token refreshes by saving the new token in the store-specific
 * shared preferences and starting a RegisterBackendTask with it.
 */
package com.melveren.sdk.android.services;

import android.content.pm.PackageManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.melveren.sdk.android.tasks.RegisterBackendTask;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;

public class SDKFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is created or updated.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Store the token and register it with the backend.
        storeRegistrationId(refreshedToken);
    }

    /**
     * If the store name lookup throws NameNotFoundException, neither the preference write nor the
     * backend registration happens; the stack trace is only printed.
     */
    private void storeRegistrationId(String registrationId) {
        final String storeName;
        try {
            storeName = CommonUtil.getStoreName(getApplicationContext());
            SharedPreferencesUtil.setString(getApplicationContext(), storeName, "GcmRegistrationId", registrationId);
            new RegisterBackendTask(getApplicationContext(), registrationId).execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
