/*
 * Concrete binding for the favorite layout, whose static tables make mapBindings fill 4 slots.
 * Slot 0 is the root LinearLayout, slot 1 is the centered_toolbar include, and slots 2 and 3 are
 * the tab layout and the view pager. The toolbar binding is observed local field 0, and
 * mDirtyFlags uses bit 0x1 for its reported changes and bit 0x2 for a full invalidation. Pending
 * work, invalidation and the lifecycle owner are all passed on to the toolbar, so this binding and
 * the toolbar rebind together.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public class FavoriteBindingImpl extends FavoriteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root, the toolbar include and the two views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root at index 0 and fills slot 1 with a binding
        // inflated from R.layout.centered_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are cast to TabLayout and ViewPager in the constructor, so renumbering
        // them would break those casts.
        sViewsWithIds.put(R.id.tl_favorite, 2);
        sViewsWithIds.put(R.id.vp_favorite, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields; the toolbar binding is the only one.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[2]
            , (CenteredToolbarBinding) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Executes pending bindings of the included toolbar.
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // This runs after this binding's own flags are cleared, so the toolbar's pending bindings
        // are run in the same pass.
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending work while the toolbar still has some, even when this
        // binding's own flags are 0.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation sets bit 0x2, and then the toolbar is invalidated as well.
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind(), so both bindings are dirty at that point.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the included toolbar so that it observes against the same
        // lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Change callback for observed local fields; field 0 is the included toolbar.
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((CenteredToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(CenteredToolbarBinding binding, int localFieldId) {
        // A whole-object change (field id 0) sets bit 0x1; for example flags of 0 become 1, and
        // true triggers a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
