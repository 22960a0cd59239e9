/*
 * Holds the views of the favorite songs layout as final fields, one per id, and inflates that
 * layout into a binding. The constructor only stores the views it is given; the static inflate
 * methods pass the layout resource to ViewDataBinding, which builds the concrete binding and fills
 * those fields. The three-argument inflate uses the default binding component.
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
 * Binding for R.layout.fragment_favorite_songs.
 */
public abstract class FragmentFavoriteSongsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewFavorites;

  @NonNull
  public final android.widget.LinearLayout layoutFavorites;

  @NonNull
  public final android.widget.LinearLayout layoutNoFavoriteSong;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.ProgressBar pbLoadingMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavorites;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMyFavorites;

  /**
   * The only field whose type is one of the app's own view classes; the rest are platform and
   * AndroidX views.
   */
  @NonNull
  public final com.melveren.muzik.view.search.SearchResultView srvFavorites;

  /**
   * _localFieldCount is the number of observed variables and goes to the parent unchanged; the
   * views are stored in the order they are declared.
   */
  public FragmentFavoriteSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardViewFavorites,
      android.widget.LinearLayout layoutFavorites,
      android.widget.LinearLayout layoutNoFavoriteSong,
      android.widget.ProgressBar pbLoading,
      android.widget.ProgressBar pbLoadingMore,
      androidx.recyclerview.widget.RecyclerView rvFavorites,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMyFavorites,
      com.melveren.muzik.view.search.SearchResultView srvFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFavorites = cardViewFavorites;
    this.layoutFavorites = layoutFavorites;
    this.layoutNoFavoriteSong = layoutNoFavoriteSong;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rvFavorites = rvFavorites;
    this.srlMyFavorites = srlMyFavorites;
    this.srvFavorites = srvFavorites;
  }

  @NonNull
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; the overload above fills it in for the usual case.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_favorite_songs, attaches it to root only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<FragmentFavoriteSongsBinding>inflateInternal(inflater, R.layout.fragment_favorite_songs, root, attachToRoot, component);
  }
}
