/*
 * Abstract binding for the favorite layout that exposes its TabLayout, ViewPager and the included
 * toolbar's binding as final fields. The static inflate and bind methods without a component take
 * DataBindingUtil.getDefaultComponent() and pass it on to the overloads that take one. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.favorite
 * and cast the result to this type. The constructor registers the toolbar binding as a child, so
 * rebind requests from the toolbar pass through this binding.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public abstract class FavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlFavorite;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  @NonNull
  public final ViewPager vpFavorite;

  public FavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlFavorite, CenteredToolbarBinding viewToolbar, ViewPager vpFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlFavorite = tlFavorite;
    this.viewToolbar = viewToolbar;
    // This call makes the toolbar binding a child of this binding, so the toolbar defers its
    // rebinds to this one.
    setContainedBinding(viewToolbar);
    this.vpFavorite = vpFavorite;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass a parent but no component get the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent is used for layout parameters, and the view is added to the parent only when
    // attachToRoot is true.
    return (FavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorite, null, false, component);
  }

  public static FavoriteBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated favorite layout, because the lookup uses
    // R.layout.favorite.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FavoriteBinding)ViewDataBinding.bind(component, view, R.layout.favorite);
  }
}
