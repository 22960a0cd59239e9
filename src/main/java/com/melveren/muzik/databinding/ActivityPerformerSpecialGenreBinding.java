/*
 * Typed handle for the activity_performer_special_genre layout: a RecyclerView and two
 * ProgressBars held as final fields, plus static factories. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_performer_special_genre and casts the result to this type. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class ActivityPerformerSpecialGenreBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final ProgressBar pbLoadingMore;
    @NonNull
    public final RecyclerView rvSpecial;

    /**
     * Assigns the views passed by the subclass; these references stay fixed for the life of the
     * binding.
     */
    public ActivityPerformerSpecialGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ProgressBar pbLoading, ProgressBar pbLoadingMore,
                                                   RecyclerView rvSpecial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.pbLoadingMore = pbLoadingMore;
        this.rvSpecial = rvSpecial;
    }

    @NonNull
    public static ActivityPerformerSpecialGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerformerSpecialGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPerformerSpecialGenreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_performer_special_genre, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from this layout instead of creating a new one.
     */
    public static ActivityPerformerSpecialGenreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerformerSpecialGenreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPerformerSpecialGenreBinding) ViewDataBinding.bind(component, view, R.layout.activity_performer_special_genre);
    }

    @NonNull
    public static ActivityPerformerSpecialGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerformerSpecialGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPerformerSpecialGenreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_performer_special_genre, null, false, component);
    }
}
