/*
 * Gives typed access to the views of the fragment_stage layout: a progress bar, a WebView and an
 * AppCompat Toolbar, with no included bindings. The static inflate and bind overloads use
 * DataBindingUtil's default component unless one is supplied. Each of them delegates to
 * ViewDataBinding, which returns the subclass for this layout id. The constructor simply keeps the
 * three views.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class FragmentStageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView stageWebView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, WebView stageWebView, Toolbar toolbar) {
    // There is no contained binding here, so nothing else needs linking after the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.stageWebView = stageWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent view, the root is inflated with no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common end of the inflate overloads. When attachToRoot is false, the caller attaches the
    // returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stage, null, false, component);
  }

  public static FragmentStageBinding bind(@NonNull View view) {
    // Works only on the root of a view tree inflated from fragment_stage, because the layout id
    // drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStageBinding)bind(component, view, R.layout.fragment_stage);
  }
}
