/*
 * Gives typed access to the group cover image and group name views of special_group_playlist_item.
 * Callers get an instance by inflating that layout through an inflate overload or by wrapping an
 * existing view with bind. The overloads that take no component look up DataBindingUtil's default
 * component and then call the deprecated overloads, which carry the layout id and cast the
 * library's result to this type. The two view fields are final and assigned only by the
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

public abstract class SpecialGroupPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivPlaylistGroup;
    @NonNull
    public final TextView tvPlaylistGroupName;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding. It sizes the table of observed
     * fields this binding can listen to.
     */
    public SpecialGroupPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivPlaylistGroup, TextView tvPlaylistGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaylistGroup = ivPlaylistGroup;
        this.tvPlaylistGroupName = tvPlaylistGroupName;
    }

    @NonNull
    public static SpecialGroupPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialGroupPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached view. The root's
        // layout params are not resolved against any container, so the caller must attach it.
        return (SpecialGroupPlaylistItemBinding) inflateInternal(inflater, R.layout.special_group_playlist_item, null, false, component);
    }

    @NonNull
    public static SpecialGroupPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the parent list is passed with attachToRoot false, the parent produces the item's
        // layout params and the adapter still decides when to add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialGroupPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpecialGroupPlaylistItemBinding) inflateInternal(inflater, R.layout.special_group_playlist_item, root, attachToRoot, component);
    }

    public static SpecialGroupPlaylistItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated elsewhere instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialGroupPlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library constructs. A view from any other
        // layout cannot produce a SpecialGroupPlaylistItemBinding for this cast.
        return (SpecialGroupPlaylistItemBinding) bind(component, view, R.layout.special_group_playlist_item);
    }
}
