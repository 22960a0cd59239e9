/*
 * Gives typed access to a settings toolbar and its title text view. Static helpers either inflate
 * R.layout.centered_settings_toolbar or wrap a view already inflated from it. Overloads without a
 * component argument pass the default binding component.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class CenteredSettingsToolbarBinding extends ViewDataBinding {

  @NonNull public final Toolbar settingsToolbar;

  @NonNull public final TextView tvTitle;

  /**
   * Keeps the toolbar and title found by a subclass; _localFieldCount sets how many observable
   * slots the base class reserves.
   */
  public CenteredSettingsToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar settingsToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsToolbar = settingsToolbar;
    this.tvTitle = tvTitle;
  }

  public static CenteredSettingsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CenteredSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and the new view joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CenteredSettingsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through the base class with this layout's id, then casts to this type.
    return (CenteredSettingsToolbarBinding)bind(component, view, R.layout.centered_settings_toolbar);
  }

  @Deprecated
  @NonNull
  public static CenteredSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CenteredSettingsToolbarBinding)inflateInternal(inflater, R.layout.centered_settings_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CenteredSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CenteredSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is unparented and carries no parent
    // layout params.
    return (CenteredSettingsToolbarBinding)inflateInternal(inflater, R.layout.centered_settings_toolbar, null, false, component);
  }
}
