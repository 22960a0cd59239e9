/*
 * Looks up the views of rv_explore_actual_news_item and binds no data. It maps the FrameLayout
 * root and three views with ids into a four-slot array and passes the three views to
 * RvExploreActualNewsItemBinding. Having no variables or observed fields, it keeps a one-bit
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it. Every access holds the
 * object's monitor.
 */
package com.melveren.muzik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvExploreActualNewsItemBindingImpl extends RvExploreActualNewsItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so no child bindings take slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root. These values must match the constructor's reads; for example,
        // tv_news_content at 3 becomes tvNewsContent.
        sViewsWithIds.put(com.melveren.muzik.R.id.iv_news, 1);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_news_title, 2);
        sViewsWithIds.put(com.melveren.muzik.R.id.tv_news_content, 3);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Array length 4: the root plus three views with ids.
     */
    public RvExploreActualNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RvExploreActualNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass's parameter order, so content (slot 3) comes before
        // title (slot 2).
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A pass has no expressions to evaluate and only resets the flag.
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
     * Bit 0 is the sole flag. It stays set until executeBindings() clears it.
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
     * Ignores the value and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts at all ones, so a binding is pending from the moment the object exists.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
