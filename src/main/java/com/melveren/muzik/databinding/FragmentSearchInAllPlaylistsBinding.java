/*
 * Exposes typed references to the views of the fragment_search_in_all_playlists layout: a
 * mini-player container, a loading progress bar, a results list and an included toolbar binding.
 * The static inflate and bind factories fall back to DataBindingUtil's default component when none
 * is given, and all of them end in ViewDataBinding, which builds the concrete subclass from the
 * layout id. The constructor stores the views and links the toolbar binding to this one.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentSearchInAllPlaylistsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMiniPlayer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllPlaylists;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentSearchInAllPlaylistsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutMiniPlayer, ProgressBar pbLoading,
      RecyclerView rvSearchAllPlaylists, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllPlaylists = rvSearchAllPlaylists;
    this.viewToolbar = viewToolbar;
    // Makes this binding the parent of the toolbar binding, so the toolbar's requests to rebind
    // are passed up and run through this root binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentSearchInAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent view, the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id picks the binding class, and with
    // attachToRoot false the caller adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_playlists, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_playlists, null, false, component);
  }

  /**
   * The view must be the root of a view tree inflated from this layout, because the lookup is
   * keyed by this layout id.
   */
  public static FragmentSearchInAllPlaylistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInAllPlaylistsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchInAllPlaylistsBinding)bind(component, view, R.layout.fragment_search_in_all_playlists);
  }
}
