/*
 * Concrete binding for the playlist search layout. The static tables tell
 * ViewDataBinding.mapBindings which of five slots each view fills: slot 0 is the root, slot 1 the
 * included toolbar binding, and slots 2 to 4 the id-tagged views. The mDirtyFlags field holds the
 * pending state. invalidateAll and the toolbar change handler set its bits, and executeBindings
 * clears them and then runs the toolbar's pending bindings. Rebinding changes none of this
 * layout's own views.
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

public class FragmentSearchInAllPlaylistsBindingImpl extends FragmentSearchInAllPlaylistsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all. The include belongs to the root view (index 0), and its binding, inflated
    // from centered_toolbar, goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"centered_toolbar"},
        new int[] {1},
        new int[] {R.layout.centered_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_search_all_playlists, 2);
    sViewsWithIds.put(R.id.pb_loading, 3);
    sViewsWithIds.put(R.id.layout_mini_player, 4);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public FragmentSearchInAllPlaylistsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the five-element array that the next
    // constructor casts by index, so the casts must match the slot numbers above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentSearchInAllPlaylistsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: only the toolbar binding, local field 0, is watched for
    // changes.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (CenteredToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag has served mapBindings and is cleared. setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child too makes the toolbar rebind fully along with this layout.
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
    // The toolbar is asked only when this binding's own flags are zero.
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
   * Only field id 0 sets bit 0x1 and returns true. Any other id returns false and leaves the flags
   * unchanged.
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
      // The flags are cleared before the toolbar runs, so a change raised during its binding sets
      // a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(viewToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
