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
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Eleven tagged views go in slots 1 to 11; the FrameLayout root takes slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.parent_layout_constraint, 1);
    sViewsWithIds.put(R.id.background_image_view, 2);
    sViewsWithIds.put(R.id.title_text_view, 3);
    sViewsWithIds.put(R.id.five_minute_text_view, 4);
    sViewsWithIds.put(R.id.ten_minute_text_view, 5);
    sViewsWithIds.put(R.id.fifteen_minute_text_view, 6);
    sViewsWithIds.put(R.id.thirty_minute_text_view, 7);
    sViewsWithIds.put(R.id.fourty_five_minute_text_view, 8);
    sViewsWithIds.put(R.id.one_hour_text_view, 9);
    sViewsWithIds.put(R.id.sleep_mode_end_text_view, 10);
    sViewsWithIds.put(R.id.close_button, 11);
  }
  /**
   * All bits are set before construction finishes; the constructor's invalidateAll() then leaves only bit 1.
   */
  public long dirtyFlags = -1L;
  // views
  public final FrameLayout rootFrame;

  public SleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is the root plus the eleven mapped IDs.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
  }
  public SleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    setRootTag(root);
    invalidateAll();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets bit 1 (0x2) rather than bit 0, but hasPendingBindings() only tests for nonzero, so the pending
        // state is the same.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // True while bindings are pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // No variables to bind; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
