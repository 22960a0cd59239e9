/*
 * Binds an item layout, with a FrameLayout root, an image and a title, to DraweeItemBinding. Two
 * ids map to slots 1 and 2, and mapBindings fills three slots. Slots 1 and 2 go to the superclass
 * as a SimpleDraweeView and a TextView, and the root is kept in mboundView0. mDirtyFlags is the
 * only state: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings tests
 * it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SimilarPerformerItemBinding extends DraweeItemBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;
  public final FrameLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.iv_similar_performer, 1);
    sViewsWithIds.put(R.id.tv_similar_performer_title, 2);
  }

  public SimilarPerformerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Three slots: the root at 0, the image at 1 and the title at 2.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  public SimilarPerformerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // If the layout's view in slot 1 is not a SimpleDraweeView, this cast throws
    // ClassCastException.
    super(bindingComponent, view, 0, (SimpleDraweeView) views[1], (TextView) views[2]);
    FrameLayout frameLayout = (FrameLayout) views[0];
    this.mboundView0 = frameLayout;
    // The root's tag is cleared before setRootTag attaches this binding, and invalidateAll then
    // sets the flags to 1.
    frameLayout.setTag(null);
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
