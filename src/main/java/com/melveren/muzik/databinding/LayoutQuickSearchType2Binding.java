/*
 * Wraps the ImageView and TextView of layout_quick_search_type2 in final fields, with the same
 * shape as the type1 binding but a different layout id. A concrete subclass built by
 * ViewDataBinding.inflateInternal finds both views and calls the constructor.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

/**
 * Binding for R.layout.layout_quick_search_type2.
 */
public abstract class LayoutQuickSearchType2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivQuick;

  @NonNull
  public final android.widget.TextView tvQuick;

  public LayoutQuickSearchType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivQuick,
      android.widget.TextView tvQuick) {
    // Stores the two views after base setup; nothing is registered as a child here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuick = ivQuick;
    this.tvQuick = tvQuick;
  }

  @NonNull
  public static LayoutQuickSearchType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which stays null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuickSearchType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuickSearchType2Binding>inflateInternal(inflater, R.layout.layout_quick_search_type2, root, attachToRoot, component);
  }
}
