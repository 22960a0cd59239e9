/*
 * Concrete binding for rv_performer_item. It finds the image and text views by id, passes them up
 * to the parent class, and tracks pending work in one dirty-flag word. The layout declares no
 * variables or expressions, so executeBindings only clears that word. setVariable returns true for
 * any id, and onFieldChange never asks for a rebind.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class RvPerformerItemBindingImpl extends RvPerformerItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Holds -1 (every bit set) until the constructor's invalidateAll replaces it with 1. Either
     * way hasPendingBindings reports true until executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public RvPerformerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 3-slot array. Slot 0 is the root, and slots 1 and
        // 2 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RvPerformerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag held the layout marker that mapBindings matched, so it is cleared
        // here. setRootTag then stores this binding on the view so it can be looked up from the
        // view later.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Each id maps to the slot index the constructor casts. Moving one index here means the
        // matching cast must move with it.
        sViewsWithIds.put(R.id.iv_performer, 1);
        sViewsWithIds.put(R.id.tv_performer_name, 2);
    }

    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
