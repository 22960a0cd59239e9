/*
 * Abstract binding for the filter-list dialog layout. It holds final references to a close button,
 * a filter button, a list container, a progress bar and three recycler views, all supplied by a
 * subclass constructor. Each static bind and inflate overload ends in a deprecated version that
 * names layout_dialog_filter_list and casts the result to this type. The versions without a
 * component argument use DataBindingUtil's default component.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class LayoutDialogFilterListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final android.widget.Button btnFilterList;

    @NonNull
    public final android.widget.LinearLayout layoutFilterList;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    /**
     * The three lists share one type. Which view each field receives is set only by the id-to-slot
     * table and constructor call of the implementing class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilterListDoing;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilterListFeel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilterListHow;

    /**
     * Each field is final and is assigned once here from the views the subclass resolved.
     */
    public LayoutDialogFilterListBinding(Object bindingComponent, View view, int localFieldCount, android.widget.Button btnClose, android.widget.Button btnFilterList, android.widget.LinearLayout layoutFilterList, android.widget.ProgressBar pbLoading, androidx.recyclerview.widget.RecyclerView rvFilterListDoing, androidx.recyclerview.widget.RecyclerView rvFilterListFeel, androidx.recyclerview.widget.RecyclerView rvFilterListHow) {
        super(bindingComponent, view, localFieldCount);
        this.btnClose = btnClose;
        this.btnFilterList = btnFilterList;
        this.layoutFilterList = layoutFilterList;
        this.pbLoading = pbLoading;
        this.rvFilterListDoing = rvFilterListDoing;
        this.rvFilterListFeel = rvFilterListFeel;
        this.rvFilterListHow = rvFilterListHow;
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static LayoutDialogFilterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogFilterListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root and attachToRoot arguments act as in LayoutInflater.inflate: root supplies layout
     * params, and attachToRoot adds the new view to it.
     */
    @NonNull
    public static LayoutDialogFilterListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogFilterListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutDialogFilterListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_dialog_filter_list);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogFilterListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutDialogFilterListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dialog_filter_list, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogFilterListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses a null root and false for attachToRoot, so the dialog view is created detached.
        return (LayoutDialogFilterListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dialog_filter_list, null, false, bindingComponent);
    }
}
