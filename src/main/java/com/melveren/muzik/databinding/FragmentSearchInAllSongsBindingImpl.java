/*
 * Concrete binding for the song search layout. It has six slots: the root LinearLayout is at 0,
 * the included toolbar binding at 1, and the CardView, list, progress bar and mini-player are at 2
 * to 5 through the id table. Bit 0x1 of mDirtyFlags records a toolbar change, and bit 0x2 records
 * a full invalidation. executeBindings resets the flags and then runs the toolbar's bindings,
 * which is the only binding work this class does.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentSearchInAllSongsBindingImpl extends FragmentSearchInAllSongsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The size is six here, one more than the playlist and video screens, because this layout also
    // has the CardView.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"centered_toolbar"},
        new int[] {1},
        new int[] {R.layout.centered_toolbar});
    // Each id maps to the array slot where mapBindings stores the view, for example card_view to 2
    // and layout_mini_player to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.rv_search_all_songs, 3);
    sViewsWithIds.put(R.id.pb_loading, 4);
    sViewsWithIds.put(R.id.layout_mini_player, 5);
  }

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x2, so the object
   * is pending from the moment it exists.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public FragmentSearchInAllSongsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has six entries. The constructor below reads them by index, and the casts must
    // match the slot numbers in the static tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSearchInAllSongsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers only the toolbar binding, which is observed as local field
    // 0.
    super(bindingComponent, root, 1
        , (CardView) bindings[2]
        , (LinearLayout) bindings[5]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[3]
        , (CenteredToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag that mapBindings read, and then tagging the root with this binding, lets
    // the binding be looked up from its root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first full pass of executeBindings even though nothing has changed yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so both this layout and the toolbar rebind on the next pass.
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
    // Any dirty state in the toolbar also makes this binding pending, even when its own flags are
    // zero.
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
   * Field id 0 sets bit 0x1 and reports the change as handled. Other ids return false and leave
   * mDirtyFlags as it was.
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
      // Resetting the flags before the toolbar runs means a change during that run leaves a new
      // bit set instead of being cleared.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(viewToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
