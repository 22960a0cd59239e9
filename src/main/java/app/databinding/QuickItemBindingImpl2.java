/*
 * Maps the inflated layout into three slots and passes all of them to the base constructor. The
 * root CardView in slot 0 is followed by the image and the text. dirtyFlags tracks whether a
 * rebind is pending, and a rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds layout_quick_search_type2: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class QuickItemBindingImpl2 extends QuickItemBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Keys are view ids and values are slot indices. The image is slot 1 and the text is slot 2,
   * because slot 0 is the root card.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_quick, 1);
    sViewsWithIds.put(R.id.tv_quick, 2);
  }
  public long dirtyFlags = -1L;
  public QuickItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 3 is the number of slots: the root card plus the two ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }

  public QuickItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is cast to CardView, so the layout's top-level view must be a CardView or
    // construction throws a ClassCastException.
    super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
    // Clears the tag on the card, which is the root passed through the base class. setRootTag then
    // stores this binding on the root view.
    this.card.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so one executeBindings pass follows
    // construction.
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
