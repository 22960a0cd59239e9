/*
 * Concrete binding for the most-streamed-songs layout. It maps five view slots, including one
 * included toolbar, into the parent's fields. It keeps two dirty bits: one for a change reported
 * by the toolbar and one for a full invalidation. Invalidation, pending-state checks, lifecycle
 * owner and binding execution are each forwarded to the toolbar binding, so this binding and its
 * include behave as one.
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

public class FragmentMostStreamedSongsBindingImpl extends FragmentMostStreamedSongsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 5 to match the binding array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 0 (the root) contains one include named centered_toolbar.
        // Its binding goes into slot 1 and is built from R.layout.centered_toolbar.
        sIncludes.setIncludes(0, new String[]{"centered_toolbar"},
                new int[]{1}, new int[]{R.layout.centered_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Plain id-mapped views fill slots 2 to 4, after the root in slot 0 and the include in
        // slot 1.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.rv_songs, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMostStreamedSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentMostStreamedSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, stands for viewToolbar, matching case 0 in onFieldChange and
        // flag 0 in the mapping note below.
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3]
                , (CenteredToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the full-invalidation bit; it replaces the all-ones initial value.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps the included views from showing stale values.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the toolbar still has work, even when this binding's own flags are
        // zero.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the toolbar use the same owner as this binding.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; any other local field id is ignored and returns
                // false.
                return onChangeViewToolbar((CenteredToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewToolbar(CenteredToolbarBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets flag 0 alongside any existing bits. Returning true tells the base class
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before work starts. A change that arrives during
            // execution therefore sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
