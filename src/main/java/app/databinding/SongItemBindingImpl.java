package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SongItemBindingImpl extends SimilarSongItemBinding {
  // Fields
  public static final r0.i_2.i_3 includedLayouts = null;
  /**
   * Four tagged views go in slots 1 to 4; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.frameLayout, 1);
    sViewsWithIds.put(R.ViewIds.iv_song, 2);
    sViewsWithIds.put(R.ViewIds.tv_performer_name, 3);
    sViewsWithIds.put(R.ViewIds.tv_song_name, 4);
  }
  /**
   * Stays nonzero until g() runs; the constructor's q() sets it to 1, so a freshly built binding
   * always reports pending work.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public SongItemBindingImpl(r0.f_2 bindingComponent, View root) {
    // 5 is the root plus the four mapped IDs.
    this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }
  public SongItemBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding
    z(root);
    // Called after the root and all superclass fields are set, so it runs on a fully assigned
    // binding.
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
