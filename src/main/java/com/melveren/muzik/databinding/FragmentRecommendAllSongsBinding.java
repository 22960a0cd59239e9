/*
 * Declares the views of the all-songs recommendation layout as final fields and offers static
 * factories that inflate that layout or bind an already inflated view. Each factory casts the
 * library's result to this type. The non-deprecated overloads fill in the default binding
 * component and forward to the deprecated ones that take it explicitly.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentRecommendAllSongsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllSongs;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentRecommendAllSongsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ProgressBar pbLoading,
      RecyclerView rvSearchAllSongs, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pbLoading = pbLoading;
    this.rvSearchAllSongs = rvSearchAllSongs;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar's binding as contained in this one, after the field is set, so the two
    // are linked as parent and child.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentRecommendAllSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendAllSongsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_all_songs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached, and LayoutInflater then
    // applies no parent layout params to it.
    return (FragmentRecommendAllSongsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_all_songs, null, false, component);
  }

  /**
   * For a view already inflated from fragment_recommend_all_songs; the cast at the end assumes the
   * view came from that layout.
   */
  public static FragmentRecommendAllSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendAllSongsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecommendAllSongsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_recommend_all_songs);
  }
}
