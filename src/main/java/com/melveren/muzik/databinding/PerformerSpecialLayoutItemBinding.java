/*
 * Typed view holder for the performer special item layout: the select icon, drawee image,
 * background frame and label are kept as final fields set once in the constructor. There are two
 * families of static factories: inflate creates the views from the layout resource, and bind wraps
 * views already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default and delegate to the component-taking ones.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class PerformerSpecialLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SimpleDraweeView ivSpecial;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final TextView tvSpecial;

  public PerformerSpecialLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, SimpleDraweeView ivSpecial, FrameLayout layoutBg,
      TextView tvSpecial) {
    // Passes the observed-field count up before storing the views; the fields are final, so each
    // view reference is fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivSpecial = ivSpecial;
    this.layoutBg = layoutBg;
    this.tvSpecial = tvSpecial;
  }

  @NonNull
  public static PerformerSpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root immediately or only uses it
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerformerSpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PerformerSpecialLayoutItemBinding>inflateInternal(inflater, R.layout.performer_special_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static PerformerSpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerformerSpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PerformerSpecialLayoutItemBinding>inflateInternal(inflater, R.layout.performer_special_layout_item, null, false, component);
  }

  public static PerformerSpecialLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformerSpecialLayoutItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves a binding for view against performer_special_layout_item and casts it to this type.
    return (PerformerSpecialLayoutItemBinding)ViewDataBinding.bind(component, view, R.layout.performer_special_layout_item);
  }
}
