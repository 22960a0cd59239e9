/*
 * Typed view holder for the premium fragment layout, giving direct access to its pager, circle
 * page indicator and pass-to-premium button. Construction only stores those views. The static
 * inflate and bind factories create or wrap the premium_fragment layout and delegate to
 * ViewDataBinding with the default binding component unless one is passed.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.muzik.R;
import com.melveren.muzik.view.indicator.CirclePageIndicator;

public abstract class PremiumFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPassToPremium;

  @NonNull
  public final CirclePageIndicator indicatorPremium;

  @NonNull
  public final ViewPager vpPremium;

  public PremiumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPassToPremium, CirclePageIndicator indicatorPremium, ViewPager vpPremium) {
    // The super call must come first; the views are then stored as final fields that callers read
    // directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPassToPremium = btnPassToPremium;
    this.indicatorPremium = indicatorPremium;
    this.vpPremium = vpPremium;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumFragmentBinding>inflateInternal(inflater, R.layout.premium_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PremiumFragmentBinding>inflateInternal(inflater, R.layout.premium_fragment, null, false, component);
  }

  public static PremiumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from premium_fragment.
    return (PremiumFragmentBinding)ViewDataBinding.bind(component, view, R.layout.premium_fragment);
  }
}
