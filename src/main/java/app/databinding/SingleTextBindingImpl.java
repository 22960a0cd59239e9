package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SingleTextBindingImpl extends TitleBinding {
  // Fields
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * There is no ID map because the layout has a single view, which is both the root and titleText.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public long dirtyFlags = -1L;

  public SingleTextBindingImpl(r0.f_2 bindingComponent, View root) {
    // A size of 1 holds only slot 0, the root TextView.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
  }
  public SingleTextBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
    // titleText is the root here, so this clears the root's tag.
    this.titleText.setTag(null);
    // Tags the root view with this binding
    z(root);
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
