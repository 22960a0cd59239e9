/*
 * Binds the centered toolbar layout, which has no data expressions, to its views. The static id
 * table puts the toolbar and title views in slots 1 and 2 of the array that
 * ViewDataBinding.mapBindings fills, with slot 0 holding the root LinearLayout, and the
 * constructor passes those slots to the superclass. Because nothing is bound, mDirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class CenteredToolbarBindingImpl extends CenteredToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match a cast in the three-argument constructor, and the count
        // of 3 passed to mapBindings covers slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    /**
     * Starting at -1 sets every bit, so the binding reads as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public CenteredToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by the slot
        // numbers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CenteredToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already found the root through its layout tag, so the plain tag is
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the first scheduled pass run executeBindings.
        invalidateAll();
    }

    // Executes pending bindings; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use to
            // write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // The lock is held only while writing the flag, so requestRebind is called outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Change callback for observed local fields; there are none here.
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int state){
        return false;
    }

}
