/*
 * Exposes the playlist cover image and title views of rv_playlist_item as typed fields. Callers
 * either inflate the layout through an inflate overload or attach to an existing view with bind.
 * The overloads that take no component fetch DataBindingUtil's default component, then delegate to
 * the deprecated versions that carry the layout id. The fields are final and set only by the
 * constructor.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class RvPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivPlaylist;
    @NonNull
    public final TextView tvPlaylistName;

    /**
     * The concrete subclass passes 0 for _localFieldCount, since no observable values are tracked
     * for this layout.
     */
    public RvPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivPlaylist, TextView tvPlaylistName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaylist = ivPlaylist;
        this.tvPlaylistName = tvPlaylistName;
    }

    @NonNull
    public static RvPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the root's layout params are not resolved against a container, and
        // the caller must attach the returned view itself.
        return (RvPlaylistItemBinding) inflateInternal(inflater, R.layout.rv_playlist_item, null, false, component);
    }

    @NonNull
    public static RvPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For adapter use, pass the parent ViewGroup with attachToRoot false. The item then gets
        // layout params from the list without being added to it twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvPlaylistItemBinding) inflateInternal(inflater, R.layout.rv_playlist_item, root, attachToRoot, component);
    }

    public static RvPlaylistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvPlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view whose layout is rv_playlist_item. That id selects the binding class
        // that the cast expects.
        return (RvPlaylistItemBinding) bind(component, view, R.layout.rv_playlist_item);
    }
}
