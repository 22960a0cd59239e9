/*
 * Gives typed access to the mylists layout: a FrameLayout, a LinearLayout, a ProgressBar, a
 * RecyclerView, a SwipeRefreshLayout and the nested binding of the included centered_toolbar
 * layout. The constructor keeps each view in a final field and registers the toolbar binding as
 * contained, so its rebinds run through this binding. Static factories either inflate
 * R.layout.mylists through ViewDataBinding.inflateInternal or wrap an existing tree through
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;

public abstract class MylistsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutMylist;

  @NonNull
  public final LinearLayout layoutMylistNotFound;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMylist;

  @NonNull
  public final SwipeRefreshLayout srlMyList;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public MylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutMylist, LinearLayout layoutMylistNotFound, ProgressBar pbLoading,
      RecyclerView rvMylist, SwipeRefreshLayout srlMyList, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMylist = layoutMylist;
    this.layoutMylistNotFound = layoutMylistNotFound;
    this.pbLoading = pbLoading;
    this.rvMylist = rvMylist;
    this.srlMyList = srlMyList;
    this.viewToolbar = viewToolbar;
    // Without this link the included toolbar binding would schedule its own rebinds separately
    // from this one. It reads viewToolbar, so it has to follow the assignment above.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static MylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. A null root together with attachToRoot false returns a
    // tree that is not attached to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the returned binding still refers
    // to the layout's own root view.
    return (MylistsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mylists, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not applied until a
    // caller adds it to a container.
    return (MylistsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mylists, null, false, component);
  }

  public static MylistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a tree that was already inflated from mylists, choosing the binding class by
    // that layout id.
    return (MylistsBinding) ViewDataBinding.bind(component, view, R.layout.mylists);
  }
}
