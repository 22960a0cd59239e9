/*
 * Reports free space for the app data directory and the external storage directory through StatFs,
 * rounded down to whole megabytes.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the internal and the external storage, in megabytes.
 */
public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getInternalAvailableMb() {
        return availableMb(Environment.getDataDirectory().getPath());
    }

    public static long getExternalAvailableMb() {
        // Unmounted external storage counts as 0 MB and is not queried.
        return isExternalStorageMounted() ? availableMb(Environment.getExternalStorageDirectory().getPath()) : 0;
    }

    public static long availableMb(String path) {
        StatFs stat = new StatFs(path);
        // Integer division rounds down: 1,572,864 bytes gives 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
