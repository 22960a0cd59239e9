/*
 * Abstract binding for the fragment_explore layout that holds its button, image, special frame,
 * progress bar, RecyclerView, NestedScrollView and the included toolbar's binding. All of these
 * are final and assigned once in the constructor, which also registers the toolbar binding as a
 * child of this one. The static inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_explore; bind instead attaches to an
 * existing view through ViewDataBinding.bind.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeChoices;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout layoutSpecial;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final NestedScrollView sv;

  /**
   * This is a binding object for the include, and its views are reached through its own fields.
   */
  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeChoices, ImageView imageView, FrameLayout layoutSpecial,
      ProgressBar pbLoading, RecyclerView rvExplore, NestedScrollView sv,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeChoices = btnChangeChoices;
    this.imageView = imageView;
    this.layoutSpecial = layoutSpecial;
    this.pbLoading = pbLoading;
    this.rvExplore = rvExplore;
    this.sv = sv;
    this.viewToolbar = viewToolbar;
    // After this registration, rebind requests from the toolbar are routed through this binding.
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is cast to this type; the concrete class the library creates for
    // R.layout.fragment_explore is a subclass of it.
    return (FragmentExploreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentExploreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated fragment_explore layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExploreBinding)ViewDataBinding.bind(component, view, R.layout.fragment_explore);
  }
}
