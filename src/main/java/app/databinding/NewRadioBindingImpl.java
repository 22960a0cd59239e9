/*
 * Binds the new-radio screen to RadiosBinding without any data variables. The screen has a header
 * with back button and title, a tab strip, a ViewPager2 and a mini-player area. The short
 * constructor maps the tree into eleven slots. The long constructor casts them into
 * RadiosBinding's parameters and keeps slot 0, a LinearLayout, as this class's root. dirtyFlags,
 * touched only inside synchronized blocks, records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class NewRadioBindingImpl extends RadiosBinding {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_radio_header, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_new_radio_title, 3);
    sViewsWithIds.put(R.id.guideline_left, 4);
    sViewsWithIds.put(R.id.guideline_right, 5);
    sViewsWithIds.put(R.id.tab_layout_new_radio, 6);
    sViewsWithIds.put(R.id.guideline_new_left, 7);
    sViewsWithIds.put(R.id.guideline_new_right, 8);
    sViewsWithIds.put(R.id.vp_new_radio, 9);
    sViewsWithIds.put(R.id.layout_mini_player, 10);
  }
  public long dirtyFlags = -1L;
  // views
  public final LinearLayout rootLayout4;

  public NewRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus the ten ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
  }
  public NewRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1, the ConstraintLayout with id cl_radio_header, is what RadiosBinding stores as
      // rootLayout; the outermost view is slot 0.
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[5]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[10]
            , (TabLayout) bindings[6]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[9]
            );
    // The layout's outermost view must be a LinearLayout, or this cast throws ClassCastException.
    this.rootLayout4 = (LinearLayout) bindings[0];
    this.rootLayout4.setTag(null);
    // Tags the root view with this binding
    setRootTag(root);
    invalidateAll();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables whose changes need separate bits.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // True while bindings are pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // No variables to bind; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
