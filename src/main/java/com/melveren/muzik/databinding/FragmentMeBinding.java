/*
 * Holds the views of the "me" screen layout, including the binding of its included centered
 * toolbar. Static factories inflate fragment_me or bind an existing view to it. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind and cast the result. The subclass finds and
 * casts the views and passes them to the constructor in its parameter order.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPremium;

  @NonNull
  public final LinearLayout layoutLastListen;

  @NonNull
  public final LinearLayout layoutMyLists;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final ListView lvRightMenu;

  @NonNull
  public final NestedScrollView sv;

  /**
   * This is a whole binding rather than a view, because the toolbar is an included layout with its
   * own binding.
   */
  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPremium, LinearLayout layoutLastListen, LinearLayout layoutMyLists,
      LinearLayout layoutPremium, ListView lvRightMenu, NestedScrollView sv,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.layoutLastListen = layoutLastListen;
    this.layoutMyLists = layoutMyLists;
    this.layoutPremium = layoutPremium;
    this.lvRightMenu = lvRightMenu;
    this.sv = sv;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as contained by this one. This goes alongside the subclass
    // forwarding invalidation, pending checks and the lifecycle owner to it.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the root in a hierarchy itself.
    return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can take layout params from it when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, parent, attachToParent, component);
  }
}
