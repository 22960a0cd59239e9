/*
 * Exposes typed references to the views of the most-streamed-songs fragment layout: a card, a
 * loading spinner, the song list and an included toolbar binding. The inflate and bind factories
 * all resolve to ViewDataBinding with the same layout id. ViewDataBinding then builds the concrete
 * subclass, which passes the views into this constructor. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentMostStreamedSongsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvSongs;
    @NonNull
    public final CenteredToolbarBinding viewToolbar;

    public FragmentMostStreamedSongsBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, CardView cardView, ProgressBar pbLoading, RecyclerView rvSongs,
                                               CenteredToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.pbLoading = pbLoading;
        this.rvSongs = rvSongs;
        this.viewToolbar = viewToolbar;
        // Links the toolbar binding to this one as its container, so the two can be treated as one
        // unit when bindings run.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static FragmentMostStreamedSongsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. attachToRoot decides
        // whether the inflated view is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMostStreamedSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMostStreamedSongsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding type; the resulting object
        // is created by the concrete subclass's constructor.
        return (FragmentMostStreamedSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_most_streamed_songs,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMostStreamedSongsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is never attached to any parent.
        return (FragmentMostStreamedSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_most_streamed_songs,
                null, false, component);
    }

    public static FragmentMostStreamedSongsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMostStreamedSongsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from fragment_most_streamed_songs rather
        // than inflating a new one.
        return (FragmentMostStreamedSongsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_most_streamed_songs);
    }
}
