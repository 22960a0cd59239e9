/*
 * Binds a layout whose root LinearLayout holds one toolbar. The toolbar's id maps to slot 1 and
 * mapBindings fills two slots; the Toolbar goes to ToolbarBinding and the root is kept in
 * mboundView0. Nothing is bound by expression, so mDirtyFlags alone tracks pending work:
 * invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings tests whether
 * it is nonzero, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;

public class SettingsToolbarBinding2 extends ToolbarBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;
  public final LinearLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.settings_toolbar_new, 1);
  }

  public SettingsToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Two slots: the root at 0 and the toolbar at 1.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  public SettingsToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0, (Toolbar) views[1]);
    LinearLayout linearLayout = (LinearLayout) views[0];
    this.mboundView0 = linearLayout;
    // The root's tag is cleared, then setRootTag ties this binding to the view and invalidateAll
    // schedules the first pass.
    linearLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
