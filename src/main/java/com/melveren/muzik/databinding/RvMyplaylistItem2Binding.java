/*
 * Wraps the two views of rv_myplaylist_item2, an image and a name label, and provides static entry
 * points to inflate or bind that layout. Overloads without a component fetch DataBindingUtil's
 * default component and delegate to the version that takes one. That version calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rv_myplaylist_item2 and
 * casts the returned binding to this type.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class RvMyplaylistItem2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPlaylist;
    @NonNull
    public final TextView tvPlaylistName;

    /**
     * Saves both views in order. A subclass supplies them from its own slot array.
     */
    public RvMyplaylistItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView ivPlaylist, TextView tvPlaylistName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaylist = ivPlaylist;
        this.tvPlaylistName = tvPlaylistName;
    }

    /**
     * The result has no parent and is not attached anywhere.
     */
    @androidx.annotation.NonNull
    public static RvMyplaylistItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must already hold the rv_myplaylist_item2 layout.
     */
    public static RvMyplaylistItem2Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root, when not null, supplies layout params for the view. attachToRoot decides whether the
     * view is also added to root.
     */
    @androidx.annotation.NonNull
    public static RvMyplaylistItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RvMyplaylistItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (RvMyplaylistItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_myplaylist_item2, root, attachToRoot, component);
    }

    /**
     * Passes the Object component through to ViewDataBinding unchanged.
     */
    @Deprecated
    public static RvMyplaylistItem2Binding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        return (RvMyplaylistItem2Binding)ViewDataBinding.bind(component, view, R.layout.rv_myplaylist_item2);
    }

    /**
     * Delegates with a null root and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RvMyplaylistItem2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (RvMyplaylistItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_myplaylist_item2, null, false, component);
    }
}
