/*
 * Concrete binding for activity_performer_special_genre. mapBindings fills a four-slot array: slot
 * 0 holds the FrameLayout root, and slots 1 to 3 hold the RecyclerView and the two ProgressBars.
 * With no variables or observed fields, the rebind cycle is only mDirtyFlags being set by
 * invalidateAll and cleared by executeBindings.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class ActivityPerformerSpecialGenreBindingImpl extends ActivityPerformerSpecialGenreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_special, 1);
        sViewsWithIds.put(R.id.pb_loading_more, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }

    /**
     * -1 sets every bit, so the binding stays pending until executeBindings() resets it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityPerformerSpecialGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPerformerSpecialGenreBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 is pbLoading, slot
        // 2 is pbLoadingMore and slot 1 is rvSpecial. Swapping the two ProgressBar casts would
        // still compile but would assign the wrong bar.
        super(_bindingComponent, _root, 0
                , (ProgressBar) _bindings[3]
                , (ProgressBar) _bindings[2]
                , (RecyclerView) _bindings[1]
        );
        this.mboundView0 = (FrameLayout) _bindings[0];
        // Clears the root's tag ahead of setRootTag, which records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // First invalidation: hasPendingBindings reports true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending for any nonzero value, the initial -1 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field count is 0, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }
}
