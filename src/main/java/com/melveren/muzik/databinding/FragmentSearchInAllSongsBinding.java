/*
 * Exposes typed references to the views of the fragment_search_in_all_songs layout: a CardView, a
 * mini-player container, a loading progress bar, a results list and an included toolbar binding.
 * The inflate and bind factories use DataBindingUtil's default component unless one is passed. All
 * of them end in ViewDataBinding, which creates the concrete subclass keyed by the layout id. The
 * constructor keeps each view and links the toolbar binding as a child.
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

public abstract class FragmentSearchInAllSongsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutMiniPlayer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllSongs;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentSearchInAllSongsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout layoutMiniPlayer, ProgressBar pbLoading,
      RecyclerView rvSearchAllSongs, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllSongs = rvSearchAllSongs;
    this.viewToolbar = viewToolbar;
    // Once the toolbar binding is contained, its rebind requests are routed through this binding
    // instead of being scheduled on their own.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentSearchInAllSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not taken from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads. With attachToRoot false, the view is returned
    // unattached even when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_songs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_songs, null, false, component);
  }

  public static FragmentSearchInAllSongsBinding bind(@NonNull View view) {
    // Valid only for a view whose tree was inflated from fragment_search_in_all_songs, since the
    // layout id drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInAllSongsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchInAllSongsBinding)bind(component, view, R.layout.fragment_search_in_all_songs);
  }
}
