/*
 * Typed handle for the activity_main_tabbed layout, holding four final view references and static
 * factories that inflate the layout or bind to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main_tabbed and
 * casts the result to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public abstract class ActivityMainTabbedBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout layoutMiniPlayer;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Keeps the views supplied by the subclass. mainContent is the CoordinatorLayout that
     * ActivityMainTabbedBindingImpl passes from slot 0, the layout root.
     */
    public ActivityMainTabbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout container, FrameLayout layoutMiniPlayer, CoordinatorLayout mainContent,
                                        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.layoutMiniPlayer = layoutMiniPlayer;
        this.mainContent = mainContent;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainTabbedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tabbed, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from activity_main_tabbed rather than inflating a new
     * one.
     */
    public static ActivityMainTabbedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainTabbedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainTabbedBinding) ViewDataBinding.bind(component, view, R.layout.activity_main_tabbed);
    }

    @NonNull
    public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainTabbedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tabbed, null, false, component);
    }
}
