/*
 * Gives typed access to the image, container and two text views of rv_explore_actual_events_item,
 * and supplies static helpers that create or attach such a binding. Calls that omit a component
 * pass DataBindingUtil's default component on to the overload that accepts one. Those overloads
 * resolve the view through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.rv_explore_actual_events_item and cast the result back to this class.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class RvExploreActualEventsItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivEvent;
    @NonNull
    public final FrameLayout layoutEvent;
    @NonNull
    public final TextView tvEventDate;
    @NonNull
    public final TextView tvEventTitle;

    /**
     * Keeps each view in the field of the same name. Subclasses decide which array slot feeds each
     * argument.
     */
    public RvExploreActualEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView ivEvent, FrameLayout layoutEvent,
        TextView tvEventDate, TextView tvEventTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEvent = ivEvent;
        this.layoutEvent = layoutEvent;
        this.tvEventDate = tvEventDate;
        this.tvEventTitle = tvEventTitle;
    }

    /**
     * Creates the layout without a parent container, detached and without parent layout params.
     */
    @androidx.annotation.NonNull
    public static RvExploreActualEventsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from rv_explore_actual_events_item.
     */
    public static RvExploreActualEventsItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null it supplies layout params for the new view. When attachToRoot is true
     * the view is also added to root.
     */
    @androidx.annotation.NonNull
    public static RvExploreActualEventsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RvExploreActualEventsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualEventsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_explore_actual_events_item, root, attachToRoot, component);
    }

    /**
     * The component is forwarded as an Object without any check here.
     */
    @Deprecated
    public static RvExploreActualEventsItemBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualEventsItemBinding)ViewDataBinding.bind(component, view, R.layout.rv_explore_actual_events_item);
    }

    /**
     * Delegates to inflateInternal with a null parent and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RvExploreActualEventsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (RvExploreActualEventsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_explore_actual_events_item, null, false, component);
    }
}
