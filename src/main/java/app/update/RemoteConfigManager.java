/*
 * Reads update flags from Firebase Remote Config and reports through an UpdateListener whether the
 * installed version is below the configured minimum. A Builder creates the manager, and
 * buildAndFetch starts fetchConfig, which applies fetch settings and defaults, then fetches and
 * activates values asynchronously. Only a successful fetch leads to checkMinVersion. Exceptions
 * along the way are swallowed, so the listener is simply not called.
 */
package app.update;

import app.databinding2.BooleanFlags;
import app.util.EventStubs;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melveren.muzik.R;

public class RemoteConfigManager {
    public static final String TAG = "a";
    public Context context;
    public UpdateListener listener;

    public RemoteConfigManager(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Does nothing unless android_update_required is true. Versions are compared as integers after
     * removing dots, and a parse failure, such as an empty app version, ends in the catch with no
     * callback.
     */
    public final void checkMinVersion() {
        try {
            boolean updateRequired = FirebaseRemoteConfig.getInstance().getBoolean("android_update_required");

            if (updateRequired) {
                String minVersion = FirebaseRemoteConfig.getInstance().getString("android_min_version");
                String appVersion = getAppVersion(context);
                int minVersionInt = Integer.parseInt(minVersion.replace(".", ""));
                int appVersionInt = Integer.parseInt(appVersion.replace(".", ""));

                // For example, minimum "2.1.0" gives 210 and app "2.0.5" gives 205, so the
                // listener receives true.
                if (appVersionInt < minVersionInt) {
                    if (listener != null)
                        listener.onUpdateRequired(true);
                    return;
                }
                if (listener != null)
                    listener.onUpdateRequired(false);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the package versionName with letters and hyphens stripped, so "1.4.2-beta" becomes
     * "1.4.2". If the package lookup fails, it logs the error and returns an empty string.
     */
    public final String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            EventStubs.logEventWithParam(TAG, "NameNotFoundException: " + e);
        }
        return result;
    }

    /**
     * Firebase remote config verileri alınarak android_update_required değerine göre sürüm kontrolü yapılır.
     */
    public final void fetchConfig() {
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // The minimum fetch interval is 3600 seconds when the flag is set and 180 seconds
            // otherwise.
            long cacheExpiration = BooleanFlags.trueFlag ? 3600 * 1 : 60 * 3;
            mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(cacheExpiration)
                    .build());
            // Defaults from the XML resource back any key that has no fetched value.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_config_defaults);

            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // The check runs in the completion callback, so a failed fetch skips
                            // it entirely.
                            if (task.isSuccessful()) {
                                // kontrol
                                RemoteConfigManager.runVersionCheck(RemoteConfigManager.this);
                            }
                        }
                    });
        } catch (Exception ignored) {

        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static void runVersionCheck(RemoteConfigManager manager) {
        manager.checkMinVersion();
    }

    public static void runFetchConfig(RemoteConfigManager manager) {
        manager.fetchConfig();
    }

    /**
     * Collects the context and an optional listener; a null listener is allowed because
     * checkMinVersion tests for it.
     */
    public static class Builder {

        public Context context;
        public UpdateListener listener;

        public Builder(Context cntxt) {
            this.context = cntxt;
        }

        public Builder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public RemoteConfigManager build() {
            return new RemoteConfigManager(this.context, this.listener);
        }

        /**
         * Returns the manager at once, while the fetch and any listener callback happen later,
         * asynchronously.
         */
        public RemoteConfigManager buildAndFetch(){
            final RemoteConfigManager manager = build();
            try {
                RemoteConfigManager.runFetchConfig(manager);
            }catch (Exception ignored){

            }
            return manager;
        }
    }
}
