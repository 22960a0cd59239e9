/*
 * Maps the inflated layout into an array of slots and passes the slots to the base constructor as
 * typed views. dirtyFlags records whether a rebind is pending. Because this binding has no
 * variables, executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds fragment_clip_detail_most_viewed_list: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class ClipDetailBindingImpl extends MostViewedListBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Each entry maps a view id to a slot index. Slot 0 is taken by the root, so the ids use slots 1
   * to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loading_bar, 1);
    sViewsWithIds.put(R.id.secondary_loading_bar, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  /**
   * Starts with all bits set, and invalidateAll in the constructor then sets it to 1.
   */
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ClipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is the number of slots: the root plus the three ids mapped above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  public ClipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root during mapping. setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so the first pending pass runs
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every read and write of dirtyFlags happens under this same lock, so hasPendingBindings
      // never sees a half-finished update.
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
