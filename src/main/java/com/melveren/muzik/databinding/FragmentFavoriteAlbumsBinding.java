/*
 * Abstract binding for the fragment_favorite_albums layout that holds its card, two linear
 * layouts, two progress bars, RecyclerView and SwipeRefreshLayout as final fields set once in the
 * constructor. Unlike the other screens in this document, this layout includes no toolbar, so the
 * constructor registers no contained binding. The static inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_favorite_albums and cast the result to
 * this type, while bind attaches to an existing view through ViewDataBinding.bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;

public abstract class FragmentFavoriteAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewFavorites;

  @NonNull
  public final LinearLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutNoFavoriteAlbums;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final SwipeRefreshLayout srlMyFavorites;

  public FragmentFavoriteAlbumsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewFavorites, LinearLayout layoutFavorites,
      LinearLayout layoutNoFavoriteAlbums, ProgressBar pbLoading, ProgressBar pbLoadingMore,
      RecyclerView rvFavorites, SwipeRefreshLayout srlMyFavorites) {
    // The local field count comes from the concrete subclass and sizes the superclass's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFavorites = cardViewFavorites;
    this.layoutFavorites = layoutFavorites;
    this.layoutNoFavoriteAlbums = layoutNoFavoriteAlbums;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rvFavorites = rvFavorites;
    this.srlMyFavorites = srlMyFavorites;
  }

  @NonNull
  public static FragmentFavoriteAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, passing a null root and attachToRoot false through
    // the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the new view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_favorite_albums and returns the binding created
    // for that layout.
    return (FragmentFavoriteAlbumsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_albums, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFavoriteAlbumsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_albums, null, false, component);
  }

  public static FragmentFavoriteAlbumsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_favorite_albums layout, because
    // ViewDataBinding.bind finds the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteAlbumsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFavoriteAlbumsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_favorite_albums);
  }
}
