/*
 * Concrete binding for the filter tag row. Three ids are mapped to slots 1 to 3, mapBindings fills
 * those slots plus the root ConstraintLayout at slot 0, and the constructor passes them to the
 * parent's fields. The layout has no variables or observed fields, so the dirty flag only marks a
 * pending rebind, and executeBindings clears it.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class LayoutFilterDialogAdapterItemBindingImpl extends LayoutFilterDialogAdapterItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutFilterDialogAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are requested: the root plus three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public LayoutFilterDialogAdapterItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Argument order differs from slot order: slot 2 (iv_tag) becomes ivTag and slot 1
        // (iv_tag_select) becomes ivTagSelect.
        super(bindingComponent, view, 0, (ImageView) boundViews[2], (ImageView) boundViews[1], (TextView) boundViews[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules a rebind.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_tag_select, 1);
        sViewsWithIds.put(R.id.iv_tag, 2);
        sViewsWithIds.put(R.id.tv_tag_name, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the value set at construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
