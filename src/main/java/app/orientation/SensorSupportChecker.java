/*
 * Reports whether the device lists both the gyroscope and accelerometer features. Static flags,
 * shared by every instance, can force the answer before the PackageManager is asked.
 */
package app.orientation;

import android.content.pm.PackageManager;

public class SensorSupportChecker {
  public static boolean knownSupported;
  public static boolean knownUnsupported;
  public static boolean overrideEnabled;

  public PackageManager packageManager;

  public SensorSupportChecker(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  public boolean hasGyroscopeAndAccelerometer() {
    // knownSupported is tested first, so it wins when both flags are set.
    if (knownSupported) {
      return true;
    }
    if (knownUnsupported) {
      return false;
    }
    if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)
        && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
      return true;
    }
    return false;
  }

  public boolean isOverrideEnabled() {
    return overrideEnabled;
  }
}
