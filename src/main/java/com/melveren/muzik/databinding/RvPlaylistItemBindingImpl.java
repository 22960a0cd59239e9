/*
 * Concrete binding for rv_playlist_item. The constructor maps the root and two id'd views into an
 * array, hands the image and title to the parent, and marks everything dirty. The layout has no
 * variables, so a rebind only resets the dirty word, and setVariable accepts every id by returning
 * true.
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

public class RvPlaylistItemBindingImpl extends RvPlaylistItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set and drops to 1 in the constructor. It is 0 only after
     * executeBindings, which is the one state hasPendingBindings treats as clean.
     */
    public long mDirtyFlags = -1L;

    public RvPlaylistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 3-slot array: index 0 is the root, and indexes 1 and 2 come from the id map filled in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RvPlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag removes the layout marker that mapping relied on. setRootTag then
        // records this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // iv_playlist lands in slot 1 and is cast to SimpleDraweeView in the constructor, while
        // tv_playlist_name lands in slot 2 as a TextView. The indexes and casts must stay in step.
        sViewsWithIds.put(R.id.iv_playlist, 1);
        sViewsWithIds.put(R.id.tv_playlist_name, 2);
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
