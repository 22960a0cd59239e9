/*
 * Typed view holder for the offline layout: it exposes the tab strip, the pager and the included
 * toolbar binding as final fields. Its static factories either inflate the layout or attach to an
 * already inflated root. Every factory ends in a ViewDataBinding helper given the offline layout
 * resource, using the default binding component when none is passed. A concrete subclass supplies
 * the dirty-flag and rebind logic.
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

public abstract class OfflineBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlOffline;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  @NonNull
  public final ViewPager vpOffline;

  public OfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlOffline, CenteredToolbarBinding viewToolbar, ViewPager vpOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlOffline = tlOffline;
    this.viewToolbar = viewToolbar;
    // Registers the included toolbar binding as contained in this one, so its rebinds are driven
    // through this binding rather than scheduled on their own.
    setContainedBinding(this.viewToolbar);
    this.vpOffline = vpOffline;
  }

  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineBinding>inflateInternal(inflater, R.layout.offline, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view comes back detached and the caller adds it to a hierarchy.
    return ViewDataBinding.<OfflineBinding>inflateInternal(inflater, R.layout.offline, null, false, component);
  }

  public static OfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfflineBinding)ViewDataBinding.bind(component, view, R.layout.offline);
  }
}
