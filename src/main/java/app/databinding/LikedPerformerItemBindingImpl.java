/*
 * Maps the inflated layout into three slots and passes slots 1 and 2 to the base constructor as
 * the image and the title. The root is kept in rootLayout. dirtyFlags tracks whether a rebind is
 * pending, and a rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds item_library_my_list_performer_layout: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class LikedPerformerItemBindingImpl extends MyListPerformerItemBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Keys are view ids and values are slot indices. The image is slot 1 and the title is slot 2,
   * matching the order of the base constructor's parameters.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.library_my_list_group_image, 1);
    sViewsWithIds.put(R.id.library_my_list_group_title, 2);
  }
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LikedPerformerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 3 is the number of slots: the root plus the two ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }

  public LikedPerformerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image slot is cast to SimpleDraweeView. A layout view of another class makes
    // construction throw a ClassCastException.
    super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root during mapping. setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so the first pass after construction runs
    // executeBindings once.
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
