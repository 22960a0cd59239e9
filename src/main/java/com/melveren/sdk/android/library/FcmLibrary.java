/*
 * Sets up push messaging. When the SDK configuration allows push and Google Play Services is
 * available, it initializes Firebase with explicit options, then sends the device's registration
 * id to the backend through RegisterBackendTask. Failures are logged and do not propagate.
 */
package com.melveren.sdk.android.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melveren.sdk.android.exceptions.InvalidDefinitionException;
import com.melveren.sdk.android.tasks.RegisterBackendTask;
import com.melveren.sdk.android.utils.CommonUtil;

public class FcmLibrary {
    public static final String TAG = "GcmLibrary";

    public static void register(Context context) {

        try {

            // When the configuration disables push, the method does nothing: Firebase is not
            // initialized and no backend call is made.
            if (MELVERENSdk.getConfiguration().isReceivePushMessages()) {

                if (CommonUtil.checkPlayServices(context)) {
                    //Google servisleri aktif

                    FirebaseOptions options = new FirebaseOptions.Builder()
                            .setApplicationId("YOUR_FIREBASE_APPLICATION_ID") // Required for Analytics.
                            .setProjectId("YOUR_FIREBASE_PROJECT_ID") // Required for FCM.
                            .setGcmSenderId(CommonUtil.getDefaultMELVERENSenderId(context))
                            .build();
                    // Firebase must be initialized before registerBackend runs, because the
                    // registration id is requested right after.
                    FirebaseApp.initializeApp(context, options);

                    registerBackend(context);
                } else {
                    // Without Play Services, registration is skipped.
                    Log.i(TAG, "Google Play Services su an icin kullanilamiyor");
                }

            }

        } catch (Exception ge) {
            // Any failure in setup is swallowed after logging, so callers never see an exception.
            Log.e(TAG, "Bilinmeyen bir hata: " + ge.getMessage());
        }

    }

    public static void registerBackend(Context context) {

        try {

            // CommonUtil.getRegistrationId can throw either of the two exceptions caught below.
            String receiverId = CommonUtil.getRegistrationId(context);

            // A null or empty id sends nothing to the backend.
            if (!TextUtils.isEmpty(receiverId)) {
                RegisterBackendTask registerBackendTask = new RegisterBackendTask(context, receiverId);
                registerBackendTask.execute();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (InvalidDefinitionException e) {
            e.printStackTrace();
        }

    }

}
