/*
 * Builds the row binding from an inflated view tree. mapBindings walks root once and fills a
 * five-slot array using sViewsWithIds, and the second constructor casts each slot into the base
 * class's fields. It then tags the root and schedules a first bind. The dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it without writing any value to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds rv_song_info_similar_one_item: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class SimilarSongItemBindingImpl extends SimilarSongItemBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are array slots, not ids. Slot 0 is kept for the root, so the size given to
    // mapBindings is 5, one more than the highest slot.
    sViewsWithIds.put(R.id.image_frame, 1);
    sViewsWithIds.put(R.id.song_image, 2);
    sViewsWithIds.put(R.id.performer_name_text, 3);
    sViewsWithIds.put(R.id.song_name_text, 4);
  }
  /**
   * Starts at -1 so every bit is dirty, until the constructor's invalidateAll narrows it to the
   * single 0x1 flag.
   */
  public long dirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SimilarSongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public SimilarSongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
