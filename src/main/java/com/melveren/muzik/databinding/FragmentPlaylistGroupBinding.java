/*
 * Exposes the views of the playlist-group fragment layout as typed fields. The fields are a header
 * card with an image and a name label, a scroll view, a nested playlist list, a loading spinner
 * and an included toolbar binding. Every inflate and bind overload resolves to ViewDataBinding
 * with the fragment_playlist_group layout id. ViewDataBinding constructs the concrete subclass,
 * which supplies these views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentPlaylistGroupBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvPlaylistHeader;
    @NonNull
    public final ImageView ivPlaylistGroup;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvSpecialGroupPlaylists;
    @NonNull
    public final NestedScrollView sv;
    @NonNull
    public final TextView tvPlaylistGroupName;
    @NonNull
    public final CenteredToolbarBinding viewToolbar;

    public FragmentPlaylistGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CardView cvPlaylistHeader, ImageView ivPlaylistGroup, ProgressBar pbLoading,
                                           RecyclerView rvSpecialGroupPlaylists, NestedScrollView sv, TextView tvPlaylistGroupName,
                                           CenteredToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPlaylistHeader = cvPlaylistHeader;
        this.ivPlaylistGroup = ivPlaylistGroup;
        this.pbLoading = pbLoading;
        this.rvSpecialGroupPlaylists = rvSpecialGroupPlaylists;
        this.sv = sv;
        this.tvPlaylistGroupName = tvPlaylistGroupName;
        this.viewToolbar = viewToolbar;
        // Makes this binding the toolbar binding's container; it must run after the field is
        // assigned because it reads this.viewToolbar.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static FragmentPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. attachToRoot controls
        // whether root receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete class is built, which is why the downcast to this
        // type holds.
        return (FragmentPlaylistGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist_group, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and without attaching, returning a detached view tree.
        return (FragmentPlaylistGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist_group, null, false,
                component);
    }

    public static FragmentPlaylistGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaylistGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated fragment_playlist_group view instead of inflating a new one.
        return (FragmentPlaylistGroupBinding)ViewDataBinding.bind(component, view, R.layout.fragment_playlist_group);
    }
}
