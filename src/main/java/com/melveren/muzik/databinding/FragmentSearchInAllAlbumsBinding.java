/*
 * Holds the views of the search-in-all-albums layout, including a mini player container, as final
 * non-null fields. It also gives static ways to inflate that layout or bind an inflated copy. Each
 * path reaches a single library call with the layout id and casts its result to this type. The
 * short overloads just add the default component.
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

public abstract class FragmentSearchInAllAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutMiniPlayer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllAlbums;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentSearchInAllAlbumsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout layoutMiniPlayer, ProgressBar pbLoading,
      RecyclerView rvSearchAllAlbums, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllAlbums = rvSearchAllAlbums;
    this.viewToolbar = viewToolbar;
    // Called once the toolbar field is assigned, making this binding the container of the included
    // toolbar binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentSearchInAllAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInAllAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater use its layout params, and attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to fragment_search_in_all_albums, so every inflate overload yields the same view tree.
    return (FragmentSearchInAllAlbumsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_albums, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchInAllAlbumsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_albums, null, false, component);
  }

  /**
   * Binding an existing view avoids inflating again. The view must come from
   * fragment_search_in_all_albums for the cast to hold.
   */
  public static FragmentSearchInAllAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInAllAlbumsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchInAllAlbumsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_in_all_albums);
  }
}
