/*
 * Binds the views of a layout to a LibraryAddSongBinding. A static table maps thirteen view ids to
 * slots 1 to 13, mapBindings fills a 14-slot array with the root in slot 0, and the three-argument
 * constructor hands those views to the superclass. The layout binds no expressions, so mDirtyFlags
 * is the only state: the constructor's invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero. The three
 * methods touch the flags only inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.melveren.muzik.R;
import com.melveren.muzik.search.component.SearchComponent;

public class AddSongSimilarBinding extends LibraryAddSongBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Keys are view resource ids and values are slot indexes in the array that mapBindings returns;
   * an id absent from this table is not placed in any slot.
   */
  public static final SparseIntArray sViewsWithIds;
  // Nonzero while bindings are pending
  public long mDirtyFlags = -1;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.guideline_left, 1);
    sViewsWithIds.put(R.id.guideline_right, 2);
    sViewsWithIds.put(R.id.cl_add_song_title, 3);
    sViewsWithIds.put(R.id.tv_explore_title, 4);
    sViewsWithIds.put(R.id.iv_add_song_close, 5);
    sViewsWithIds.put(R.id.librarySearchComponent, 6);
    sViewsWithIds.put(R.id.tv_add_song_similar_title, 7);
    sViewsWithIds.put(R.id.cl_empty_search, 8);
    sViewsWithIds.put(R.id.iv_empty_search_icon, 9);
    sViewsWithIds.put(R.id.rv_similar_songs_from_search, 10);
    sViewsWithIds.put(R.id.vp_similar_songs, 11);
    sViewsWithIds.put(R.id.dot_similar_songs, 12);
    sViewsWithIds.put(R.id.pb_loading, 13);
  }

  public AddSongSimilarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // The slot count 14 must exceed the largest index in sViewsWithIds, which is 13, because slot
    // 0 is taken by the root.
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
  }

  public AddSongSimilarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // The casts follow the superclass parameter order, not slot order; for example, slot 12
    // becomes the fourth view argument, the WormDotsIndicator. localFieldCount is 0 because no
    // observable fields are bound.
    super(bindingComponent, view, 0, (ConstraintLayout) views[0], (ConstraintLayout) views[3], (ConstraintLayout) views[8], (WormDotsIndicator) views[12], (Guideline) views[1], (Guideline) views[2], (AppCompatImageView) views[5], (ImageView) views[9], (SearchComponent) views[6], (ProgressBar) views[13], (RecyclerView) views[10], (TextView) views[7], (TextView) views[4], (ViewPager2) views[11]);
    // rootLayout is a superclass field; its tag is cleared here, setRootTag then ties this binding
    // to the view, and invalidateAll marks the first pass.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the lock so that a concurrent invalidateAll or executeBindings is
    // seen whole; the initial -1 has already been replaced by 1 in the constructor.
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
    // requestRebind runs outside the synchronized block and after the flag is set, so the pass it
    // schedules finds pending work.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // With no binding expressions, clearing the flags is the whole pass; hasPendingBindings then
    // returns false until the next invalidateAll.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
