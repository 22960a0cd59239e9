/*
 * Holds the single ImageView from layout_filtered_tag as a final field. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and the concrete subclass it creates
 * supplies the image view to the constructor.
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
 * Binding for R.layout.layout_filtered_tag.
 */
public abstract class LayoutFilteredTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivListTag;

  public LayoutFilteredTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivListTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivListTag = ivListTag;
  }

  @NonNull
  public static LayoutFilteredTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil's default; with attachToRoot true, the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilteredTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilteredTagBinding>inflateInternal(inflater, R.layout.layout_filtered_tag, root, attachToRoot, component);
  }
}
