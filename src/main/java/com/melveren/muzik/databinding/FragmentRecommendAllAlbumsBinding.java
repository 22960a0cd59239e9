/*
 * Gives typed fields for the fragment_recommend_all_albums views: a card, a mini-player row, a
 * loading bar, the album list and the included toolbar's binding. Construction goes through the
 * static inflate methods, which pass the layout id to ViewDataBinding.inflateInternal so that a
 * concrete subclass can locate each view and call this constructor.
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
 * Binding for R.layout.fragment_recommend_all_albums.
 */
public abstract class FragmentRecommendAllAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout layoutMiniPlayer;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchAllAlbums;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  /**
   * _localFieldCount goes to the base class untouched, and the view arguments fill the final
   * fields in declaration order.
   */
  public FragmentRecommendAllAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout layoutMiniPlayer,
      android.widget.ProgressBar pbLoading,
      androidx.recyclerview.widget.RecyclerView rvSearchAllAlbums,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllAlbums = rvSearchAllAlbums;
    this.viewToolbar = viewToolbar;
    // Attaches the toolbar binding as a child, so it rebinds together with this binding.
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentRecommendAllAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendAllAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendAllAlbumsBinding>inflateInternal(inflater, R.layout.fragment_recommend_all_albums, root, attachToRoot, component);
  }
}
