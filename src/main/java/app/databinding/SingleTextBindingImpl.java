package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SingleTextBindingImpl extends TitleBinding {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * There is no ID map because the layout has a single view, which is both the root and titleText.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public long dirtyFlags = -1L;

  public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A size of 1 holds only slot 0, the root TextView.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
  }
  public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
    // titleText is the root here, so this clears the root's tag.
    this.titleText.setTag(null);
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
