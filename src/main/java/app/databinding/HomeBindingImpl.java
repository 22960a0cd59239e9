package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class HomeBindingImpl extends TabbedContainerBinding {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 7 to match the bindings array; slot 2 given here must match the bindings[2] read as
    // the included binding in the constructor.
    includedLayouts =  new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(1, 
            new String[] {"layout_connection_status"}, 
            new int[] {2}, 
            new int[] {R.layout.layout_connection_status});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_parent, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.layout_mini_player, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
  }
  public long dirtyFlags = -1L;
  // views
  public final FrameLayout loadingFrame;

  public final ItemTextBinding connectionStatus;

  public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: root 0, loadingFrame 1, the included layout 2, and the four mapped IDs 3 to 6.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
  }
  public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[6]
            );
    this.coordinatorRoot.setTag(null);
    this.loadingFrame = (FrameLayout) bindings[1];
    this.loadingFrame.setTag(null);
    this.connectionStatus = (ItemTextBinding) bindings[2];
    // Registers the included layout as a child binding
    setContainedBinding(connectionStatus);
    // Tags the root view with this binding
    setRootTag(root);
    // Must stay after connectionStatus is assigned, because invalidateAll() calls connectionStatus.invalidateAll() and a
    // null field would throw NullPointerException.
    invalidateAll();
  }

  // Marks this and the included layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    connectionStatus.invalidateAll();
    requestRebind();
  }

  // True while this or the included layout has pending bindings
  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under this lock, but the included binding is queried after the lock is
    // released, so the two locks are never held together here.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (connectionStatus.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Clears the dirty flags, then runs the included layout's pending bindings
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Runs outside this object's lock, after the own flags are cleared.
    androidx.databinding.ViewDataBinding.executeBindingsOn(connectionStatus);
  }
}
