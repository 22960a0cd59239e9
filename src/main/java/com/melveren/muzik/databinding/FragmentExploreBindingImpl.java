/*
 * Concrete binding for fragment_explore, whose static tables make mapBindings fill 8 slots. Slot 0
 * is the root LinearLayout, slot 1 is the centered_toolbar include, and slots 2 to 7 are the views
 * with ids. The constructor casts each slot into the matching superclass field. The toolbar
 * binding is observed local field 0: a change it reports sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. Execution, pending checks, invalidation and the lifecycle owner are
 * each applied here and then passed on to the toolbar.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count and matches the count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include is a child of the root at index 0, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"centered_toolbar"},
            new int[] {1},
            new int[] {R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot that the constructor casts; for example R.id.btn_change_choices
        // maps to slot 7, which becomes the Button, and R.id.sv maps to slot 3, which becomes the
        // NestedScrollView.
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.layout_special, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.rv_explore, 6);
        sViewsWithIds.put(R.id.btn_change_choices, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor's parameters, not slot order, so
        // each argument is matched by its slot index.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[3]
            , (CenteredToolbarBinding) bindings[1]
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
        // The toolbar's bindings run after this binding's flags are reset to 0.
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar makes this binding pending too.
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
            // Writing 2 replaces any earlier bits, so bit 0x1 from a toolbar change is dropped in
            // favour of a full rebind.
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind(), so both bindings are dirty at that point.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner so that it observes data against the
        // same lifecycle.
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
        // Only field id 0, which stands for a change of the whole object, is handled: bit 0x1 is
        // set, and returning true requests a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
