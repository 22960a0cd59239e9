/*
 * Looks up the views of rv_myplaylist_item2 and binds no data. It maps the CardView root and two
 * views with ids into a three-slot array and passes the two views to RvMyplaylistItem2Binding.
 * There are no variables or observed fields, so mDirtyFlags uses a single bit: invalidateAll sets
 * it and executeBindings clears it, each under the object's monitor.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvMyplaylistItem2BindingImpl extends RvMyplaylistItem2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include, so no slots go to child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the CardView root. These numbers must match the constructor's casts; for
        // example, tv_playlist_name at 2 becomes tvPlaylistName.
        sViewsWithIds.put(com.melveren.muzik.R.id.iv_playlist, 1);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_playlist_name, 2);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    /**
     * Three slots: the root plus the two views with ids.
     */
    public RvMyplaylistItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RvMyplaylistItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The image (slot 1) and the name
        // (slot 2) are passed in that order.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only resets the flag, since there is no expression to run.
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
     * Sets the only flag bit, so a binding is reported pending until executeBindings() clears it.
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
     * Returns true for every id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts at all ones, so the binding counts as pending until executeBindings first runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
