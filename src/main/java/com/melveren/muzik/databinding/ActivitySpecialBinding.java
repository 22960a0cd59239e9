/*
 * Gives typed access to the special screen's loading ProgressBar, its RecyclerView and the binding
 * of the embedded main toolbar. Static helpers either inflate R.layout.activity_special or wrap a
 * view already inflated from it. The toolbar's own binding is linked in as a child, so later work
 * on this binding can reach it.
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

public abstract class ActivitySpecialBinding extends ViewDataBinding {

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final RecyclerView rvSpecial;

  @NonNull public final MainToolbarBinding viewToolbar;

  public ActivitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView rvSpecial, MainToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvSpecial = rvSpecial;
    this.viewToolbar = viewToolbar;
    // Marks this binding as the toolbar binding's container, so a rebind the toolbar requests is
    // routed up through this binding.
    setContainedBinding(this.viewToolbar);
  }

  public static ActivitySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through: root supplies layout parameters, and the view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpecialBinding)bind(component, view, R.layout.activity_special);
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySpecialBinding)inflateInternal(inflater, R.layout.activity_special, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return (ActivitySpecialBinding)inflateInternal(inflater, R.layout.activity_special, null, false, component);
  }
}
