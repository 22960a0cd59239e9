/*
 * Provides typed access to the playlist fragment layout's views: a mini-player container, a
 * loading spinner, the playlist list and an included toolbar binding. Its static inflate and bind
 * overloads resolve to ViewDataBinding with the fragment_playlist layout id. ViewDataBinding
 * returns the concrete subclass, which feeds the found views into this constructor. Component-less
 * overloads use DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutMiniPlayer;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvPlaylists;
    @NonNull
    public final CenteredToolbarBinding viewToolbar;

    public FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layoutMiniPlayer, ProgressBar pbLoading, RecyclerView rvPlaylists,
                                      CenteredToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMiniPlayer = layoutMiniPlayer;
        this.pbLoading = pbLoading;
        this.rvPlaylists = rvPlaylists;
        this.viewToolbar = viewToolbar;
        // Registers this binding as the toolbar binding's container, so the nested binding is tied
        // to the outer one from construction on.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters, following LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The returned object is the concrete subclass that the layout id maps to, which is why
        // the downcast succeeds.
        return (FragmentPlaylistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root view is returned detached.
        return (FragmentPlaylistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist, null, false,
                component);
    }

    public static FragmentPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that were already inflated from fragment_playlist instead of inflating new
        // ones.
        return (FragmentPlaylistBinding)ViewDataBinding.bind(component, view, R.layout.fragment_playlist);
    }
}
