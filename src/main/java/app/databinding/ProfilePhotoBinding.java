/*
 * Binds a layout's views to ProfileTakePhotoBinding: seven ids map to slots 1 to 7, and
 * mapBindings fills eight slots. Slots 1 to 7 go to the superclass, while the root
 * ConstraintLayout in slot 0 stays in mboundView0. With no expressions, mDirtyFlags is the only
 * state: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings tests it,
 * each inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePhotoBinding extends ProfileTakePhotoBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;
  public final ConstraintLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.guideline_left, 1);
    sViewsWithIds.put(R.id.guideline_right, 2);
    sViewsWithIds.put(R.id.img_back, 3);
    sViewsWithIds.put(R.id.tv_profile_take_photo_title, 4);
    sViewsWithIds.put(R.id.iv_profile_take_photo, 5);
    sViewsWithIds.put(R.id.tv_profile_take_again_photo, 6);
    sViewsWithIds.put(R.id.btn_profile_take_photo_save, 7);
  }

  public ProfilePhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Eight slots: the root at 0 plus ids 1 to 7.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  public ProfilePhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // The casts follow the superclass signature, so slot 7, the Button, comes first, and slot 5
    // must be a CircleImageView. If either view's type changes in the layout, this cast fails at
    // runtime.
    super(bindingComponent, view, 0, (Button) views[7], (Guideline) views[1], (Guideline) views[2], (ImageView) views[3], (CircleImageView) views[5], (TextView) views[6], (TextView) views[4]);
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    this.mboundView0 = constraintLayout;
    // The root's tag is cleared, setRootTag links this binding to the view, and invalidateAll
    // requests the first pass.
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
      this.mDirtyFlags = 0;
    }
  }
}
