package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public class LikedPerformerBindingImpl extends LikedPerformerItemBinding {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps each view ID to its slot in the bindings array; slot 0 holds the root, so IDs start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_liked_performer, 1);
    sViewsWithIds.put(R.id.tv_liked_performer_name, 2);
  }
  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call leaves
   * a single bit.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public LikedPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size of 3 counts the root plus the two mapped IDs.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  public LikedPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding
    setRootTag(root);
    invalidateAll();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
