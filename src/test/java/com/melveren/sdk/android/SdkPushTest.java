/*
 * Exercises helpers of the push SDK under Robolectric. Push registration must create no Firebase
 * app, either with the receive setting unchanged or with it on and Play services missing. The
 * installed-app list is matched against the package manager. The connection type is read from the
 * active network. The receive setting is static configuration, so it is put back in finally.
 */
package com.melveren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.melveren.sdk.android.library.FcmLibrary;
import com.melveren.sdk.android.library.MELVERENSdk;
import com.melveren.sdk.android.models.AppListResponse;
import com.melveren.sdk.android.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

/** The main screen's push registration and the SDK rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SdkPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerSetsUpNoPushWithoutTheSettingOrPlayServices() {
        // The first call runs with the receive setting as found, before the test switches it on.
        FcmLibrary.register(app);
        MELVERENSdk.getConfiguration().setReceivePushMessages(true);
        try {
            // Robolectric provides no Play services, so this check fails and registration has to
            // stop there.
            assertFalse(CommonUtil.checkPlayServices(app));
            FcmLibrary.register(app);
        } finally {
            MELVERENSdk.getConfiguration().setReceivePushMessages(false);
        }
        // Neither call may have initialised a FirebaseApp.
        assertTrue(FirebaseApp.getApps(app).isEmpty());
    }

    @Test
    public void installedAppListNamesOnlyTheInstalledServerApps() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sister";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Only the sister package is installed; the absent one from the server list stays unknown
        // to the package manager.
        shadowOf(app.getPackageManager()).installPackage(info);
        // Gson reads the JSON array straight into AppListResponse. The package names are in
        // appScheme and the display names in appName.
        AppListResponse list = new Gson().fromJson("[{\"appScheme\":\"com.example.sister\",\"appName\":\"Sister\"},"
                + "{\"appScheme\":\"com.example.absent\",\"appName\":\"Absent\"}]", AppListResponse.class);
        // The result is display names, and only for entries whose appScheme is installed.
        assertEquals(Arrays.asList("Sister"), CommonUtil.getInstalledMELVERENAppList(app, list));
    }

    @Test
    public void connectionTypeFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network, which should read as "WIFI".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", CommonUtil.getConnectionType(app));
        // With no active network the type is an empty string, not null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", CommonUtil.getConnectionType(app));
    }
}
