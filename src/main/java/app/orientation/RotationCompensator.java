package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

/**
 * Automatically rotates and centers the target view to compensate for relative rotation.
 *
 */
public class RotationCompensator {
  public int snappedRotation;
  public final View target;
  public OrientationEventListener orientationListener;
  /** Cached target width. */
  public int cachedWidth;
  /** Cached target height. */
  public int cachedHeight;
  /** Offset in degrees to conform rotation to the reference rotation. */
  public final int baseOffset;

  public static int snapToRightAngle(int rotation) {
    // Rounds to the nearest multiple of 90, halves away from zero: 44→0, 45→90, -135→-180,
    // 200→180.
    return (int) (Math.signum(rotation) * Math.round(Math.abs(rotation) / 90D) * 90D);
  }

  /**
   * Null layout params count as fullscreen.
   */
  public static boolean isFullscreenLayout(View target) {
    LayoutParams params = target.getLayoutParams();
    if (params != null
        && (params.height != LayoutParams.MATCH_PARENT || params.width != LayoutParams.MATCH_PARENT)) {
      return false;
    }
    // Translation may alter positioning.
    return target.getTranslationX() == 0 && target.getTranslationY() == 0;
  }

  public RotationCompensator(Context context, View target, int referenceRotation, boolean enabled) {
    if (!isFullscreenLayout(target)) {
      throw new IllegalArgumentException(
          "View should have MATCH_PARENT layout and no translation.");
    }
    // For a reference in [0, 360) the offset falls in [0, 180); e.g. 270 and 90 both give 90.
    baseOffset = (referenceRotation < 180) ? referenceRotation : (referenceRotation - 180);
    this.target = target;
    orientationListener =
        new OrientationEventListener(context) {

          @Override
          public void onOrientationChanged(int rotation) {
            // enabled is fixed at construction; enable() only starts the listener.
            if (!enabled) return;
            if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
              return;
            }
            // Conforms with the reference rotation.
            rotation += baseOffset;
            // Sums up to 538 map into [-179, 180]; e.g. 350 becomes -10.
            if (rotation > 180) {
              rotation -= 360;
            }
            // Include hysteresis to avoid rapid jumps.
            int delta = rotation - snappedRotation;
            // Only the magnitude is used below, so either sign after wrapping is acceptable.
            if (delta > 180) {
              delta = 360 - delta;
            }
            if (delta < -180) {
              delta += 360;
            }
            // Hysteresis: from snapped 0 the device must pass ±70 (71 snaps to 90); returning from
            // 90 needs below 20.
            if (Math.abs(delta) > 70) {
              applyRotation(rotation);
            }
          }
        };
  }
  /** Enables the compensator and starts listening for rotation changes. */
  public void enable() {
    orientationListener.enable();
  }

  /** Resets the layout to its previous state and stops listening for rotation changes. */
  public void restore() {
    orientationListener.disable();
    LayoutParams params = target.getLayoutParams();
    // Resets to MATCH_PARENT rather than the cached size; target must have layout params.
    params.height = LayoutParams.MATCH_PARENT;
    params.width = LayoutParams.MATCH_PARENT;
    target.setTranslationY(0);
    target.setTranslationX(0);
    target.setRotation(0);
    cachedWidth = 0;
    cachedHeight = 0;
  }

  /**
   * Returns without touching snappedRotation if the view is unattached or unmeasured, so the next
   * orientation event retries.
   */
  public final void applyRotation(int rotation) {
    // Target view not ready, return now.
    if (target.getParent() == null) {
      return;
    }
    // Initialize the view dimensions cache.
    if (cachedWidth == 0 || cachedHeight == 0) {
      cachedWidth = target.getWidth();
      cachedHeight = target.getHeight();
      // Getters didn't succeed, abort.
      if (cachedWidth == 0 || cachedHeight == 0) {
        return;
      }
    }
    snappedRotation = snapToRightAngle(rotation);
    // Rotation per se is easy, positioning warrants extra attention :
    target.setRotation(-snappedRotation);
    LayoutParams params = target.getLayoutParams();
    // -90 % 180 is -90, so both quarter turns take this branch. E.g. 1080x1920 gives width 1920,
    // height 1080, translationX -420, translationY 420.
    if ((snappedRotation % 180) != 0) {
      params.height = cachedWidth;
      params.width = cachedHeight;
      // To complete rotation, we must do layout manually, we center the view and resize it so it
      // matches its container.
      // Center horizontally.
      target.setTranslationX((params.height - params.width) / 2);
      // Center vertically.
      target.setTranslationY((params.width - params.height) / 2);
    } else {
      // Restore defaults.
      params.height = cachedHeight;
      params.width = cachedWidth;
      target.setTranslationY(0);
      target.setTranslationX(0);
    }
    target.requestLayout();
  }
}
