/*
 * Gives typed access to the genre screen's loading ProgressBar and its RecyclerView. Static
 * helpers either inflate R.layout.activity_special_genre or wrap a view already inflated from it,
 * supplying the default binding component when none is given.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class ActivitySpecialGenreBinding extends ViewDataBinding {

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final RecyclerView rvSpecial;

  /**
   * Stores the two views a subclass located in the hierarchy; the shown subclass passes 0 for
   * _localFieldCount, as nothing here is observed.
   */
  public ActivitySpecialGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView rvSpecial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvSpecial = rvSpecial;
  }

  public static ActivitySpecialGenreBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the new view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialGenreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpecialGenreBinding)bind(component, view, R.layout.activity_special_genre);
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySpecialGenreBinding)inflateInternal(inflater, R.layout.activity_special_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned view.
    return (ActivitySpecialGenreBinding)inflateInternal(inflater, R.layout.activity_special_genre, null, false, component);
  }
}
