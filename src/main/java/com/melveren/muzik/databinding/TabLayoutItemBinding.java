/*
 * Binds the tab_layout_item layout to typed view fields, so callers reach its image and text views
 * without looking them up. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.tab_layout_item. The overloads without a component pass DataBindingUtil's default one.
 * bind wraps a view that has already been inflated.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class TabLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * TabLayoutItemBindingImpl passes 0.
   */
  public TabLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabLayoutItemBinding>inflateInternal(inflater, R.layout.tab_layout_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabLayoutItemBinding>inflateInternal(inflater, R.layout.tab_layout_item, null, false, component);
  }

  public static TabLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tab_layout_item; R.layout.tab_layout_item tells
    // ViewDataBinding which binding class to build.
    return (TabLayoutItemBinding)ViewDataBinding.bind(component, view, R.layout.tab_layout_item);
  }
}
