/*
 * Gives typed, final access to the views of the fragment_historical layout: a card, a mini-player
 * row, two progress bars, a list, a search result view and the included toolbar's own binding. The
 * static inflate methods hand this layout id to ViewDataBinding.inflateInternal, which builds a
 * concrete subclass; that subclass locates the views and passes them to the constructor, and
 * callers then read the fields directly.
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
 * Binding for R.layout.fragment_historical.
 */
public abstract class FragmentHistoricalBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout layoutMiniPlayer;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.ProgressBar pbLoadingMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistorical;

  @NonNull
  public final com.melveren.muzik.view.search.SearchResultView srvHistorical;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentHistoricalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout layoutMiniPlayer,
      android.widget.ProgressBar pbLoading,
      android.widget.ProgressBar pbLoadingMore,
      androidx.recyclerview.widget.RecyclerView rvHistorical,
      com.melveren.muzik.view.search.SearchResultView srvHistorical,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rvHistorical = rvHistorical;
    this.srvHistorical = srvHistorical;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as a child, so its rebinds run under this binding instead of
    // on their own schedule.
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the inflated view is not added to
    // it.
    return ViewDataBinding.<FragmentHistoricalBinding>inflateInternal(inflater, R.layout.fragment_historical, root, attachToRoot, component);
  }
}
