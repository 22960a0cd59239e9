package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class LibrarySimilarSongListBindingImpl extends LibrarySimilarSongListBinding {
  // Fields
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * Three tagged views go in slots 1 to 3; slot 0 is the ConstraintLayout root, which the abstract
   * base does not hold.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.rv_library_similar_songs, 1);
    sViewsWithIds.put(R.ViewIds.linearLayoutSuccessInfo, 2);
    sViewsWithIds.put(R.ViewIds.tvAddSongSuccessInfo, 3);
  }
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public LibrarySimilarSongListBindingImpl(r0.f_2 bindingComponent, View root) {
    // 4 is the root plus the three mapped IDs.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  public LibrarySimilarSongListBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      // The base takes the container, list and title in that order, so slots 2, 1 and 3 are passed
      // out of numeric order.
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding
    z(root);
    // Called after every field is assigned, so the pending flag covers the finished binding.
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
