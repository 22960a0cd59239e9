/*
 * Looks up the views of rv_album_item2 and binds no data. It maps the ConstraintLayout root and
 * three views with ids into a four-slot array and passes the views to RvAlbumItem2Binding. With no
 * variables and no observed fields, mDirtyFlags holds a single bit: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it. Every flag access holds the
 * object's monitor.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvAlbumItem2BindingImpl extends RvAlbumItem2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so no slots are reserved for child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root. These numbers must match the indices the constructor casts; for
        // example, iv_album at 2 becomes ivAlbum.
        sViewsWithIds.put(com.melveren.muzik.R.id.linearLayout, 1);
        sViewsWithIds.put(com.melveren.muzik.R.id.iv_album, 2);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_album_name, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Four slots: the root plus three views with ids.
     */
    public RvAlbumItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The views go in the superclass's parameter order, so bindings[2] (iv_album) is passed before
     * bindings[1] (linearLayout).
     */
    public RvAlbumItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange(int, Object, int) always returns
        // false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to evaluate; the method only clears the flag.
     */
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0 is the only flag. Setting it keeps hasPendingBindings true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    /**
     * Accepts any id without storing anything and always returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
