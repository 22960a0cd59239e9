/*
 * Exposes the image view and the title and content text views of rv_explore_actual_news_item, plus
 * static factories for creating or attaching the binding. Each overload without a component
 * argument substitutes DataBindingUtil's default component and calls the matching overload. That
 * overload passes R.layout.rv_explore_actual_news_item to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the returned binding to this type.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class RvExploreActualNewsItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivNews;
    @NonNull
    public final TextView tvNewsContent;
    @NonNull
    public final TextView tvNewsTitle;

    /**
     * Assigns the views by parameter position. The subclass maps binding-array slots onto these
     * positions.
     */
    public RvExploreActualNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView ivNews, TextView tvNewsContent,
        TextView tvNewsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNews = ivNews;
        this.tvNewsContent = tvNewsContent;
        this.tvNewsTitle = tvNewsTitle;
    }

    /**
     * Inflates detached, with no parent to take layout params from.
     */
    @androidx.annotation.NonNull
    public static RvExploreActualNewsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view that already holds the rv_explore_actual_news_item layout.
     */
    public static RvExploreActualNewsItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root, if given, provides layout params for the new view. attachToRoot controls whether the
     * view is also added to root.
     */
    @androidx.annotation.NonNull
    public static RvExploreActualNewsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RvExploreActualNewsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualNewsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_explore_actual_news_item, root, attachToRoot, component);
    }

    /**
     * The component arrives as an Object and is handed to ViewDataBinding unchanged.
     */
    @Deprecated
    public static RvExploreActualNewsItemBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualNewsItemBinding)ViewDataBinding.bind(component, view, R.layout.rv_explore_actual_news_item);
    }

    /**
     * Equivalent to the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RvExploreActualNewsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualNewsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_explore_actual_news_item, null, false, component);
    }
}
