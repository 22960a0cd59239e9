/*
 * Holds the views of the "my lists" layout: a button, a frame layout, a linear layout, a progress
 * bar, a recycler view and a text view. Static factories inflate fragment_me_my_lists or bind an
 * existing view to it. Overloads without a component use DataBindingUtil's default component and
 * forward to deprecated ones, which call ViewDataBinding.inflateInternal or bind and cast the
 * result. A subclass finds the views and passes them in constructor parameter order.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentMeMyListsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateList;

  @NonNull
  public final FrameLayout layoutMylist;

  @NonNull
  public final LinearLayout layoutMylistNotFound;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMylist;

  @NonNull
  public final TextView tvMyListsSeeAll;

  /**
   * The constructor only stores the views. With no included binding, nothing is registered through
   * setContainedBinding.
   */
  public FragmentMeMyListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateList, FrameLayout layoutMylist, LinearLayout layoutMylistNotFound,
      ProgressBar pbLoading, RecyclerView rvMylist, TextView tvMyListsSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateList = btnCreateList;
    this.layoutMylist = layoutMylist;
    this.layoutMylistNotFound = layoutMylistNotFound;
    this.pbLoading = pbLoading;
    this.rvMylist = rvMylist;
    this.tvMyListsSeeAll = tvMyListsSeeAll;
  }

  @NonNull
  public static FragmentMeMyListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must attach the root itself.
    return (FragmentMeMyListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me_my_lists, null, false, component);
  }

  public static FragmentMeMyListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeMyListsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeMyListsBinding)bind(component, view, R.layout.fragment_me_my_lists);
  }

  @NonNull
  public static FragmentMeMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater take layout params even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This uses the same layout id as every other factory here, so all paths build the same view
    // tree.
    return (FragmentMeMyListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me_my_lists, parent, attachToParent, component);
  }
}
