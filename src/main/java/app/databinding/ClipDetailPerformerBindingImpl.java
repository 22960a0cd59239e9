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
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * Eight tagged views go in slots 1 to 8; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.clip_detail_performer_header, 1);
    sViewsWithIds.put(R.ViewIds.img_back, 2);
    sViewsWithIds.put(R.ViewIds.guideline_left, 3);
    sViewsWithIds.put(R.ViewIds.guideline_right, 4);
    sViewsWithIds.put(R.ViewIds.tv_performer_clip_title, 5);
    sViewsWithIds.put(R.ViewIds.guideline_new_left, 6);
    sViewsWithIds.put(R.ViewIds.guideline_new_right, 7);
    sViewsWithIds.put(R.ViewIds.rv_clip_detail_performer_list, 8);
  }
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout3;

  public ClipDetailPerformerBindingImpl(r0.f_2 bindingComponent, View root) {
    // Nine slots: the root plus the eight mapped IDs.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
  }
  public ClipDetailPerformerBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      // The four Guideline arguments share a type, so the compiler cannot catch a swapped pair;
      // their order must follow the superclass parameters.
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
    z(root);
    // Last step, so the pending flag is set only once all views are assigned.
    q();
  }

  // Marks the layout dirty and schedules a rebind
  @Override
  public void q() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    w();
  }

  // True while bindings are pending
  @Override
  public boolean o() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // No variables to bind; only clears the dirty flags
  @Override
  public void g() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
