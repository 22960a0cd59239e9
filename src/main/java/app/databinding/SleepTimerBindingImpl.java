package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public class SleepTimerBindingImpl extends ActionButtonsBinding {
  // Fields
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * Eleven tagged views go in slots 1 to 11; the FrameLayout root takes slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.parent_layout_constraint, 1);
    sViewsWithIds.put(R.ViewIds.background_image_view, 2);
    sViewsWithIds.put(R.ViewIds.title_text_view, 3);
    sViewsWithIds.put(R.ViewIds.five_minute_text_view, 4);
    sViewsWithIds.put(R.ViewIds.ten_minute_text_view, 5);
    sViewsWithIds.put(R.ViewIds.fifteen_minute_text_view, 6);
    sViewsWithIds.put(R.ViewIds.thirty_minute_text_view, 7);
    sViewsWithIds.put(R.ViewIds.fourty_five_minute_text_view, 8);
    sViewsWithIds.put(R.ViewIds.one_hour_text_view, 9);
    sViewsWithIds.put(R.ViewIds.sleep_mode_end_text_view, 10);
    sViewsWithIds.put(R.ViewIds.close_button, 11);
  }
  /**
   * All bits are set before construction finishes; the constructor's q() then leaves only bit 1.
   */
  public long dirtyFlags = -1L;
  // views
  public final FrameLayout rootFrame;

  public SleepTimerBindingImpl(r0.f_2 bindingComponent, View root) {
    // 12 is the root plus the eleven mapped IDs.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
  }
  public SleepTimerBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      // The superclass takes views in its own parameter order, so slots are picked by index rather
      // than in sequence; each cast must match the view in that slot.
      super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AppCompatButton) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // Tags the root view with this binding
    z(root);
    q();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void q() {
    synchronized(this) {
        // This sets bit 1 (0x2) rather than bit 0, but o() only tests for nonzero, so the pending
        // state is the same.
        dirtyFlags = 0x2L;
    }
    w();
  }

  // True while bindings are pending
  @Override
  public boolean o() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // No variables to bind; only clears the dirty flags
  @Override
  public void g() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
