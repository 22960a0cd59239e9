/*
 * Binds the clip-detail performer layout, which has no data variables, so it only resolves the
 * layout's views once and hands them to the parent binding. The short constructor maps the view
 * tree into a nine-slot array using sViewsWithIds. The long constructor casts each slot into the
 * parent constructor, keeps the root and tags it. The three overrides share dirtyFlags under the
 * object's lock: invalidateAll sets it and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class ClipDetailPerformerBindingImpl extends ClipDetailPerformerBinding {
  // Fields
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array; slot 0 is left for the root view.
    sViewsWithIds.put(R.id.clip_detail_performer_header, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.guideline_left, 3);
    sViewsWithIds.put(R.id.guideline_right, 4);
    sViewsWithIds.put(R.id.tv_performer_clip_title, 5);
    sViewsWithIds.put(R.id.guideline_new_left, 6);
    sViewsWithIds.put(R.id.guideline_new_right, 7);
    sViewsWithIds.put(R.id.rv_clip_detail_performer_list, 8);
  }
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout3;

  public ClipDetailPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
  }
  public ClipDetailPerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, not slot order, so reordering them would
      // put a view into the wrong field or throw ClassCastException.
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            );
    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    // Tags the root view with this binding
    setRootTag(root);
    invalidateAll();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
