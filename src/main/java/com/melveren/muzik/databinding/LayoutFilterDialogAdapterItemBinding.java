/*
 * Abstract binding for one filter tag row, holding two image views and a tag name text view
 * supplied by a subclass constructor. Static overloads either bind an existing view or inflate the
 * layout_filter_dialog_adapter_item resource, and cast the result to this type. The versions
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class LayoutFilterDialogAdapterItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTag;

    @NonNull
    public final android.widget.ImageView ivTagSelect;

    @NonNull
    public final android.widget.TextView tvTagName;

    /**
     * Each final field is set once here from the views the subclass resolved.
     */
    public LayoutFilterDialogAdapterItemBinding(Object bindingComponent, View view, int localFieldCount, android.widget.ImageView ivTag, android.widget.ImageView ivTagSelect, android.widget.TextView tvTagName) {
        super(bindingComponent, view, localFieldCount);
        this.ivTag = ivTag;
        this.ivTagSelect = ivTagSelect;
        this.tvTagName = tvTagName;
    }

    /**
     * Wraps a row view already inflated from this layout instead of creating a new one.
     */
    public static LayoutFilterDialogAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFilterDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root and attachToRoot arguments act as in LayoutInflater.inflate: root supplies layout
     * params, and attachToRoot adds the row to it.
     */
    @NonNull
    public static LayoutFilterDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterDialogAdapterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutFilterDialogAdapterItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_filter_dialog_adapter_item);
    }

    @Deprecated
    @NonNull
    public static LayoutFilterDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutFilterDialogAdapterItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_filter_dialog_adapter_item, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutFilterDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses a null root and false for attachToRoot, so the row is created detached.
        return (LayoutFilterDialogAdapterItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_filter_dialog_adapter_item, null, false, bindingComponent);
    }
}
