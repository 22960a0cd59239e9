/*
 * Gives typed access to the newest_videos layout: a ProgressBar, a RecyclerView, a
 * SearchResultView and the nested binding of the included centered_toolbar layout. The constructor
 * stores them and registers the toolbar binding as contained, so that child is rebound together
 * with this binding. The static factories either inflate R.layout.newest_videos or wrap a tree
 * already inflated from it, through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public abstract class NewestVideosBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvNewestVideos;

  @NonNull
  public final SearchResultView srvVideo;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public NewestVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView rvNewestVideos, SearchResultView srvVideo,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvNewestVideos = rvNewestVideos;
    this.srvVideo = srvVideo;
    this.viewToolbar = viewToolbar;
    // This makes the included binding send its rebind requests through this binding. It has to
    // follow the viewToolbar assignment, because it reads that field.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static NewestVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, a non-null root only lends layout
    // parameters and is not given the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewestVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewestVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewestVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.newest_videos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewestVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the tree returned is detached and its root element's layout parameters are
    // not applied yet.
    return (NewestVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.newest_videos, null, false, component);
  }

  public static NewestVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewestVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from newest_videos, and the layout id decides which binding
    // class is created.
    return (NewestVideosBinding) ViewDataBinding.bind(component, view, R.layout.newest_videos);
  }
}
