/*
 * Typed view holder for the profiles layout. It holds a card, three row layouts for username,
 * phone and email with their text views, a credit amount label, a list of user packages and an
 * included toolbar binding. The constructor stores each view and links the toolbar binding as
 * contained in this one. The static inflate and bind factories produce instances from the profiles
 * layout resource, defaulting to DataBindingUtil's component when none is passed.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class ProfilesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final ListView lvUserPackages;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public ProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout layoutEmail, LinearLayout layoutPhone,
      LinearLayout layoutUsername, ListView lvUserPackages, TextView tvCreditAmount,
      TextView tvEmail, TextView tvPhone, TextView tvUsername, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutUsername = layoutUsername;
    this.lvUserPackages = lvUserPackages;
    this.tvCreditAmount = tvCreditAmount;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
    this.viewToolbar = viewToolbar;
    // Must run after viewToolbar is assigned; it ties the included toolbar to this binding so the
    // toolbar's rebind requests are handled through it.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profiles layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ProfilesBinding>inflateInternal(inflater, R.layout.profiles, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached inflation: there is no parent, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ProfilesBinding>inflateInternal(inflater, R.layout.profiles, null, false, component);
  }

  public static ProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the profiles root; ViewDataBinding.bind resolves the binding for it, which is
    // cast here.
    return (ProfilesBinding)ViewDataBinding.bind(component, view, R.layout.profiles);
  }
}
