/*
 * Wires a toolbar layout into ToolbarBinding2. mapBindings fills three slots from the view tree,
 * the toolbar and the title text go to the base constructor, and the root LinearLayout stays here.
 * A bind is scheduled at construction, but executeBindings only clears the pending flag and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds centered_toolbar: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class ToolbarBinding2Impl extends ToolbarBinding2 {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the constructor below: slot 1 is cast to Toolbar and
    // slot 2 to TextView.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }
  public long dirtyFlags = -1L;
  public final android.widget.LinearLayout rootLayout;

  public ToolbarBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }

  public ToolbarBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
