/*
 * Checks location permissions and starts one shared cell-type FusedLocationService when the SDK
 * configuration enables location. init reports whether the service was (re)started.
 */
package com.melveren.sdk.android.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class LocationLibrary {
    public static final String TAG = "LocationLibrary";

    /**
     * Created on the first successful init and reused afterwards. Later calls do not replace the
     * context it was built with.
     */
    public static FusedLocationService cellLocationService = null;

    public static boolean hasPermission(Context context, String permissionName) {
        boolean hasMyPermission = false;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // Apps targeting API 22 or lower get install-time permissions, so the
                    // permission counts as granted without a runtime check.
                    if (packageInfo.applicationInfo.targetSdkVersion <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        hasMyPermission = true;
                    } else {
                        hasMyPermission = ContextCompat.checkSelfPermission(context, permissionName) ==
                                PackageManager.PERMISSION_GRANTED;
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, the method returns false.
                    e.printStackTrace();
                }


        return hasMyPermission;
    }

    public static boolean init(Context context) {

        if (MELVERENSdk.getConfiguration().isLocationEnabled()) {

            boolean hasCoarsePermission = hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            boolean hasFinePermission = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

            // Both coarse and fine permission are required, even though the service is created
            // with the cell type.
            if (hasCoarsePermission && hasFinePermission) {

                try {

                    if (cellLocationService == null) {
                        cellLocationService = new FusedLocationService(context, FusedLocationService.TYPE_CELL);
                    }

                    // Each init restarts the service, disconnecting any existing client and
                    // connecting a new one.
                    cellLocationService.restart();
                    return true;

                } catch (Exception e) {

                    e.printStackTrace();
                    Log.e(TAG, "Bilinmeyen bir hata: " + e.getMessage());

                }
            }
        }

        // Returns false when location is disabled, a permission is missing, or restarting threw.
        return false;
    }


}
