package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public class LikedPerformerBindingImpl extends LikedPerformerItemBinding {
  // Fields
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * Maps each view ID to its slot in the bindings array; slot 0 holds the root, so IDs start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.iv_liked_performer, 1);
    sViewsWithIds.put(R.ViewIds.tv_liked_performer_name, 2);
  }
  /**
   * Starts with every bit set, so o() reports pending work until the constructor's q() call leaves
   * a single bit.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public LikedPerformerBindingImpl(r0.f_2 bindingComponent, View root) {
    // The size of 3 counts the root plus the two mapped IDs.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  public LikedPerformerBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding
    z(root);
    q();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void q() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
