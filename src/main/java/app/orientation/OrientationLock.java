/*
 * Pins an activity to the orientation it currently shows, and can later put back the orientation
 * it had requested before. lock() records getRequestedOrientation() and then requests fixed
 * portrait or landscape, and unlock() requests the recorded value again. saveState() and
 * restoreState() carry the recorded value and the locked flag through a Bundle under the same two
 * keys.
 */
package app.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

/** Locks the activity to its current orientation. */
public class OrientationLock {
  public Activity activity;
  public int originalOrientation;
  public boolean locked;

  public OrientationLock(Activity activity) {
    this.activity = activity;
  }

  public boolean isPortrait() {
    return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  public void lock() {
    // A second lock() returns here, so the first recorded orientation is not overwritten by the
    // fixed one.
    if (locked) {
      return;
    }
    originalOrientation = activity.getRequestedOrientation();
    activity.setRequestedOrientation(isPortrait()
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    locked = true;
  }

  public void unlock() {
    locked = false;
    activity.setRequestedOrientation(originalOrientation);
  }

  /** Set the current internal state. */
  public void restoreState(Bundle state) {
    originalOrientation = state.getInt("originalRequestedOrientation");
    locked = state.getBoolean("isOrientationLocked");
  }

  public Bundle saveState() {
    Bundle state = new Bundle();
    state.putBoolean("isOrientationLocked", locked);
    state.putInt("originalRequestedOrientation", originalOrientation);
    return state;
  }
}
