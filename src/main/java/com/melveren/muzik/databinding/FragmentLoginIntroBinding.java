/*
 * Holds the two text views of the login intro layout and offers static factories that either
 * inflate that layout or bind an existing view to it. Each overload without a component argument
 * uses DataBindingUtil's default component and forwards to the deprecated overload that takes one.
 * All creation therefore ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login_intro, and the result is cast to this type.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class FragmentLoginIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found and cast, and this class only stores them.
   */
  public FragmentLoginIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLoginIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_intro, null, false, component);
  }

  public static FragmentLoginIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginIntroBinding)bind(component, view, R.layout.fragment_login_intro);
  }

  @NonNull
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflateInternal so the inflater can take layout params from it even
    // when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentLoginIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_intro, parent, attachToParent, component);
  }
}
