/*
 * Binds a layout's views to ExpandableMenuBinding together with the binding of an included
 * centered_toolbar. The static block registers the include at slot 1 and nine view ids at slots 2
 * to 10, and mapBindings fills eleven slots. The constructor passes the views and the included
 * ToolbarBinding2 to the superclass. Pending state spans both bindings: invalidateAll marks both,
 * hasPendingBindings checks this binding and then includedMenuItem, and executeBindings clears its
 * own flags before running the child's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melveren.muzik.R;

public class UserPackagesBinding extends ExpandableMenuBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public final LinearLayout mboundView0;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;

  static {
    // The size 11 matches the slot count given to mapBindings, and only index 0, the root,
    // declares an include.
    androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes = includedLayouts;
    // The centered toolbar layout is included into the root view as binding 1
    includedLayouts.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.layout_username, 3);
    sViewsWithIds.put(R.id.tv_username, 4);
    sViewsWithIds.put(R.id.layout_email, 5);
    sViewsWithIds.put(R.id.tv_email, 6);
    sViewsWithIds.put(R.id.layout_phone, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.tv_credit_amount, 9);
    sViewsWithIds.put(R.id.lv_user_packages, 10);
  }

  public UserPackagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Eleven slots: the root at 0, the included toolbar binding at 1, and view ids at 2 to 10.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
  }

  public UserPackagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // localFieldCount is 1 here, not 0 as in the other bindings shown. Slot 1 holds the included
    // layout's binding rather than a view, which is why it is cast to ToolbarBinding2.
    super(bindingComponent, view, 1, (CardView) views[2], (LinearLayout) views[5], (LinearLayout) views[7], (LinearLayout) views[3], (ExpandableListView) views[10], (TextView) views[9], (TextView) views[6], (TextView) views[8], (TextView) views[4], (ToolbarBinding2) views[1]);
    LinearLayout linearLayout = (LinearLayout) views[0];
    this.mboundView0 = linearLayout;
    linearLayout.setTag(null);
    // Makes includedMenuItem a contained binding of this one before the first invalidateAll, which
    // also invalidates it.
    setContainedBinding(this.includedMenuItem);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's flags are read under the lock. The child is queried after the lock is
    // released, so its own locking is never nested inside this one.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.includedMenuItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This binding sets the value 2, then marks the included toolbar before requestRebind() runs.
      this.mDirtyFlags = 2;
    }
    this.includedMenuItem.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    // Runs the included binding's pending pass after this binding's flags are cleared, outside the
    // lock.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedMenuItem);
  }
}
