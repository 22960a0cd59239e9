/*
 * Connects the similar-songs layout to its abstract binding; there are no variables to bind. The
 * two-argument constructor maps the inflated tree into four slots, with the root first. The
 * three-argument constructor casts slots 2, 1 and 3 into the parent's container, list and title
 * parameters. The only state is dirtyFlags, guarded by synchronized blocks, which invalidateAll
 * sets and executeBindings clears.
 */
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
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv_library_similar_songs, 1);
    sViewsWithIds.put(R.id.linearLayoutSuccessInfo, 2);
    sViewsWithIds.put(R.id.tvAddSongSuccessInfo, 3);
  }
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public LibrarySimilarSongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four is the root plus the three ids registered above; a smaller count would leave no slot
    // for index 3.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  public LibrarySimilarSongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that data binding put on the root during mapping.
    this.rootLayout.setTag(null);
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
