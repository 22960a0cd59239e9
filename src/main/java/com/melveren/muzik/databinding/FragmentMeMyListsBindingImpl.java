/*
 * Binds the "my lists" fragment layout to typed fields. Six child views and the root LinearLayout
 * are found by id and handed to the parent binding. A single dirty bit records whether a rebind is
 * pending. The layout declares no variables, observed fields or included layouts, so executing
 * bindings only clears that bit.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class FragmentMeMyListsBindingImpl extends FragmentMeMyListsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the Object[] that mapBindings fills. Slot 0 is the root, so
        // these slots run from 1 to 6 and must match the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.tv_my_lists_see_all, 1);
        sViewsWithIds.put(R.id.layout_mylist, 2);
        sViewsWithIds.put(R.id.rv_mylist, 3);
        sViewsWithIds.put(R.id.layout_mylist_not_found, 4);
        sViewsWithIds.put(R.id.btn_create_list, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMeMyListsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root slot plus the six ids, so valid indices run from 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMeMyListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange, which observes nothing. The casts
        // reorder slots into the parent's parameter order; for example, slot 5 (btn_create_list)
        // becomes the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then stores this binding on the root so the
        // view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer sets every bit; invalidateAll narrows that to 0x1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is all the work; hasPendingBindings
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
