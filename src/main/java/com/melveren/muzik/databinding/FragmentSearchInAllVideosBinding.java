/*
 * Gives typed access to the views of the fragment_search_in_all_videos layout: a mini-player
 * container, a loading progress bar, the results list and an included toolbar binding. Each static
 * inflate or bind overload fills in DataBindingUtil's default component when needed, then hands
 * off to ViewDataBinding, which returns the subclass for this layout id. The constructor records
 * the views and attaches the toolbar binding as a child.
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

public abstract class FragmentSearchInAllVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMiniPlayer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSearchAllVideos;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentSearchInAllVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutMiniPlayer, ProgressBar pbLoading,
      RecyclerView rvSearchAllVideos, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.pbLoading = pbLoading;
    this.rvSearchAllVideos = rvSearchAllVideos;
    this.viewToolbar = viewToolbar;
    // Makes this binding the parent of the toolbar binding, so the toolbar is rebound through this
    // binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static FragmentSearchInAllVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchInAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. Passing attachToRoot false leaves adding the view to root
    // to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_videos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_in_all_videos, null, false, component);
  }

  public static FragmentSearchInAllVideosBinding bind(@NonNull View view) {
    // The given view has to be the root of a tree inflated from fragment_search_in_all_videos,
    // since the layout id selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInAllVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchInAllVideosBinding)bind(component, view, R.layout.fragment_search_in_all_videos);
  }
}
