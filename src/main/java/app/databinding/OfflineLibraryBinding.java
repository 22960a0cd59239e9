/*
 * Binds a layout's views to MyOfflineMenuBinding: fourteen view ids map to slots 1 to 14, and
 * mapBindings fills fifteen slots with the root in slot 0. The three-argument constructor passes
 * all fifteen slots to the superclass. The layout has no expressions, so mDirtyFlags is the only
 * state: invalidateAll sets it to 1 and schedules a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;

public class OfflineLibraryBinding extends MyOfflineMenuBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.guideline_left, 1);
    sViewsWithIds.put(R.id.guideline_right, 2);
    sViewsWithIds.put(R.id.cl_offline_songs, 3);
    sViewsWithIds.put(R.id.iv_offline_songs_image, 4);
    sViewsWithIds.put(R.id.tv_offline_songs_title, 5);
    sViewsWithIds.put(R.id.tv_offline_songs_count, 6);
    sViewsWithIds.put(R.id.cl_offline_lists, 7);
    sViewsWithIds.put(R.id.iv_offline_list_image, 8);
    sViewsWithIds.put(R.id.tv_offline_list_title, 9);
    sViewsWithIds.put(R.id.tv_offline_list_count, 10);
    sViewsWithIds.put(R.id.cl_offline_albums, 11);
    sViewsWithIds.put(R.id.iv_offline_albums_image, 12);
    sViewsWithIds.put(R.id.tv_offline_albums_title, 13);
    sViewsWithIds.put(R.id.tv_offline_albums_count, 14);
  }

  public OfflineLibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Fifteen slots: the root at 0 and ids 1 to 14. Raising an index in sViewsWithIds above 14
    // requires raising this count too.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  public OfflineLibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // The casts follow the superclass parameter order. The four ConstraintLayouts come first, as
    // slots 11, 7, 0 and 3, and the six TextViews run from slot 14 down to slot 5. The root is
    // passed in here, so this class holds no separate root field.
    super(bindingComponent, view, 0, (ConstraintLayout) views[11], (ConstraintLayout) views[7], (ConstraintLayout) views[0], (ConstraintLayout) views[3], (Guideline) views[1], (Guideline) views[2], (ImageView) views[12], (ImageView) views[8], (ImageView) views[4], (TextView) views[14], (TextView) views[13], (TextView) views[10], (TextView) views[9], (TextView) views[6], (TextView) views[5]);
    // rootLayout comes from the superclass; its tag is cleared before setRootTag attaches this
    // binding to the view.
    this.rootLayout.setTag(null);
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
      // Nothing is bound by expression, so clearing the flags is the full pass.
      this.mDirtyFlags = 0;
    }
  }
}
