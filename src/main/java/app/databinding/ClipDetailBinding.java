/*
 * Binds a layout's views to ClipDetailListBinding: nine view ids map to slots 1 to 9, mapBindings
 * fills ten slots, and the superclass receives every slot except 0. The root ConstraintLayout in
 * slot 0 is kept here in mboundView0. The only state is mDirtyFlags: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings tests it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class ClipDetailBinding extends ClipDetailListBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;
  /**
   * Root view from slot 0, held here because the superclass constructor takes no root argument.
   */
  public final ConstraintLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.cl_clip_header, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_clip_detail_title, 3);
    sViewsWithIds.put(R.id.guideline_left, 4);
    sViewsWithIds.put(R.id.guideline_right, 5);
    sViewsWithIds.put(R.id.tl_clip_detail, 6);
    sViewsWithIds.put(R.id.guideline_second_left, 7);
    sViewsWithIds.put(R.id.guideline_second_right, 8);
    sViewsWithIds.put(R.id.vp_clip_detail, 9);
  }

  public ClipDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Ten slots: the root at 0 plus indices 1 to 9 from sViewsWithIds.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }

  public ClipDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // The argument order follows the superclass signature: slot 1 (cl_clip_header) comes first,
    // then the four guidelines in slots 4, 5, 7 and 8, then slots 2, 6, 3 and 9.
    super(bindingComponent, view, 0, (ConstraintLayout) views[1], (Guideline) views[4], (Guideline) views[5], (Guideline) views[7], (Guideline) views[8], (ImageButton) views[2], (TabLayout) views[6], (TextView) views[3], (ViewPager2) views[9]);
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    this.mboundView0 = constraintLayout;
    // The tag is cleared before setRootTag attaches this binding, and invalidateAll then sets the
    // flags to 1 and schedules the first pass.
    constraintLayout.setTag(null);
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
      // No expressions are bound, so resetting the flags to 0 completes the pass.
      this.mDirtyFlags = 0;
    }
  }
}
