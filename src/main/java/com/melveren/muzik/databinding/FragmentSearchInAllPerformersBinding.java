/*
 * Exposes the search-in-all-performers layout as a card, a mini player container, a progress bar,
 * a list and an included toolbar binding, all final. Static inflate and bind methods all end in a
 * library call tied to fragment_search_in_all_performers, whose result is cast to this type. The
 * overloads without a component pass the default one.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentSearchInAllPerformersBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutMiniPlayer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllPerformers;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentSearchInAllPerformersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout layoutMiniPlayer, ProgressBar pbLoading,
      RecyclerView rvSearchAllPerformers, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllPerformers = rvSearchAllPerformers;
    this.viewToolbar = viewToolbar;
    // Runs after every field is set, so the toolbar binding is linked to this one only once it is
    // stored.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentSearchInAllPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    // No root is given, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInAllPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchInAllPerformersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_performers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (FragmentSearchInAllPerformersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_performers, null, false, component);
  }

  /**
   * Uses the default component, as the short inflate forms do.
   */
  public static FragmentSearchInAllPerformersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInAllPerformersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_search_in_all_performers.
    return (FragmentSearchInAllPerformersBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_in_all_performers);
  }
}
