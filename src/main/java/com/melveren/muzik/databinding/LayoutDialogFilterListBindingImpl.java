/*
 * Concrete binding for the filter-list dialog. An id table gives each named child a slot,
 * mapBindings fills eight slots with the root LinearLayout at slot 0, and the constructor passes
 * them on in the parent's argument order. The layout has no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class LayoutDialogFilterListBindingImpl extends LayoutDialogFilterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public LayoutDialogFilterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots are requested: the root plus the seven views in the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public LayoutDialogFilterListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // For example, btn_filter_list is slot 7 and becomes the second argument, btnFilterList.
        // rv_filter_list_feel is slot 4 and becomes rvFilterListFeel, even though it comes after
        // the doing list in the argument order.
        super(bindingComponent, view, 0, (Button) boundViews[1], (Button) boundViews[7], (LinearLayout) boundViews[3], (ProgressBar) boundViews[2], (RecyclerView) boundViews[5], (RecyclerView) boundViews[4], (RecyclerView) boundViews[6]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules a rebind.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots are numbered from 1 in the order listed here, since slot 0 is the root.
        sparseIntArray.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.layout_filter_list, 3);
        sViewsWithIds.put(R.id.rv_filter_list_feel, 4);
        sViewsWithIds.put(R.id.rv_filter_list_doing, 5);
        sViewsWithIds.put(R.id.rv_filter_list_how, 6);
        sViewsWithIds.put(R.id.btn_filter_list, 7);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever handled here.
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
