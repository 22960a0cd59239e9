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
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Four tagged views go in slots 1 to 4; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.iv_song, 2);
    sViewsWithIds.put(R.id.tv_performer_name, 3);
    sViewsWithIds.put(R.id.tv_song_name, 4);
  }
  /**
   * Stays nonzero until executeBindings() runs; the constructor's invalidateAll() sets it to 1, so a freshly built binding
   * always reports pending work.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public SongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the root plus the four mapped IDs.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }
  public SongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding
    setRootTag(root);
    // Called after the root and all superclass fields are set, so it runs on a fully assigned
    // binding.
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
