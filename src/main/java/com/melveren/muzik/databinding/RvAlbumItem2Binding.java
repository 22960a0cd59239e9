/*
 * Holds typed references to the three views of the rv_album_item2 layout and offers static
 * factories that inflate or bind that layout. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rv_album_item2 and
 * cast the result to this type.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class RvAlbumItem2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivAlbum;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvAlbumName;

    /**
     * Stores the views in parameter order. Subclasses choose which slot of their binding array
     * feeds each parameter.
     */
    public RvAlbumItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView ivAlbum, LinearLayout linearLayout,
        TextView tvAlbumName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.linearLayout = linearLayout;
        this.tvAlbumName = tvAlbumName;
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no layout params from a
     * container.
     */
    @androidx.annotation.NonNull
    public static RvAlbumItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view that already holds the rv_album_item2 layout.
     */
    public static RvAlbumItem2Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params for the new view. attachToRoot decides whether the
     * view is also added to root as a child.
     */
    @androidx.annotation.NonNull
    public static RvAlbumItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RvAlbumItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (RvAlbumItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_album_item2, root, attachToRoot, component);
    }

    /**
     * The component is typed as Object and handed to ViewDataBinding unchanged.
     */
    @Deprecated
    public static RvAlbumItem2Binding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        return (RvAlbumItem2Binding)ViewDataBinding.bind(component, view, R.layout.rv_album_item2);
    }

    /**
     * Same as the four-argument inflate with a null root and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RvAlbumItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (RvAlbumItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_album_item2, null, false, component);
    }
}
