/*
 * Looks up the four views of rv_explore_actual_events_item and binds no data. The FrameLayout root
 * itself fills layoutEvent, so there is no separate root field. It observes no fields and takes no
 * variables, so mDirtyFlags holds one bit: invalidateAll sets it and executeBindings clears it,
 * each under the object's monitor.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvExploreActualEventsItemBindingImpl extends RvExploreActualEventsItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include, so the array holds only the root and the views with ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root. These indices must agree with the constructor's casts; for
        // example, tv_event_date at 3 becomes tvEventDate.
        sViewsWithIds.put(com.melveren.muzik.R.id.iv_event, 1);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_event_title, 2);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_event_date, 3);
    }

    /**
     * Four slots: the root plus three views with ids.
     */
    public RvExploreActualEventsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RvExploreActualEventsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[0], the root, as layoutEvent. The other views follow the superclass's
        // parameter order, so bindings[3] comes before bindings[2].
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // layoutEvent is the root here, so it is the view whose tag is cleared before setRootTag
        // stores this binding on it.
        this.layoutEvent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions exist, so a pass only resets the flag.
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
     * The single flag bit 0 is set, so a binding is pending until executeBindings() runs.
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
     * Returns true for every id and keeps no value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts at all ones, so the binding counts as pending until the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
