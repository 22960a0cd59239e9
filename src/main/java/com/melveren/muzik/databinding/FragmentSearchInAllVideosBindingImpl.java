/*
 * Concrete binding for the video search layout, laid out the same way as the playlist one. It has
 * five slots: the root at 0, the included toolbar binding at 1, and the list, progress bar and
 * mini-player at 2 to 4. mDirtyFlags uses 0x1 for a toolbar change and 0x2 for invalidateAll.
 * executeBindings zeroes the flags and then runs the toolbar's pending bindings, so all visible
 * rebinding happens in the toolbar.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentSearchInAllVideosBindingImpl extends FragmentSearchInAllVideosBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots. The root view at index 0 holds one include, centered_toolbar, whose binding is
    // put in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"centered_toolbar"},
        new int[] {1},
        new int[] {R.layout.centered_toolbar});
    // Maps each view id to its slot in the array that mapBindings returns, for example
    // rv_search_all_videos to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_search_all_videos, 2);
    sViewsWithIds.put(R.id.pb_loading, 3);
    sViewsWithIds.put(R.id.layout_mini_player, 4);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll
   * narrows the value to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public FragmentSearchInAllVideosBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One walk of the view tree yields the five-entry array, and the constructor below casts its
    // entries by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentSearchInAllVideosBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means a single observed local field, the toolbar binding at id 0, which is what
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (CenteredToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag, read by mapBindings, is cleared. setRootTag then tags the root with this
    // binding so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Dirties everything and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so it also rebinds in full on the next pass.
    viewToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first under the lock. The toolbar's pending state counts as well.
    if (viewToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks bit 0x1 and returns true. Other ids are reported as unhandled and change
   * nothing.
   */
  private boolean onChangeViewToolbar(CenteredToolbarBinding ViewToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before the child runs means a change made during the toolbar pass sets a new bit
      // instead of being erased.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(viewToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
