/*
 * Exposes the two TextViews of fragment_premium_intro2, a message and a title, as final fields.
 * Callers inflate through the static methods, which route the layout id through
 * ViewDataBinding.inflateInternal so that a concrete subclass can locate the views and call the
 * constructor.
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
 * Binding for R.layout.fragment_premium_intro2.
 */
public abstract class FragmentPremiumIntro2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvTitle;

  public FragmentPremiumIntro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMsg,
      android.widget.TextView tvTitle) {
    // There is no included binding to register, so after base setup the constructor only stores
    // both views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPremiumIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untouched; the three-argument overload fills it from
    // DataBindingUtil.
    return ViewDataBinding.<FragmentPremiumIntro2Binding>inflateInternal(inflater, R.layout.fragment_premium_intro2, root, attachToRoot, component);
  }
}
