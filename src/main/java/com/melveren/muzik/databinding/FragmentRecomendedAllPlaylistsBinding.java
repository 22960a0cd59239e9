/*
 * Provides final fields for the fragment_recomended_all_playlists views: a progress bar, the
 * playlist list and the included toolbar's binding. The static inflate methods send the layout id
 * to ViewDataBinding.inflateInternal. The concrete subclass it builds finds the views and calls
 * this constructor, which stores them and adopts the toolbar binding as a child.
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
 * Binding for R.layout.fragment_recomended_all_playlists.
 */
public abstract class FragmentRecomendedAllPlaylistsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchAllPlaylists;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentRecomendedAllPlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar pbLoading,
      androidx.recyclerview.widget.RecyclerView rvSearchAllPlaylists,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvSearchAllPlaylists = rvSearchAllPlaylists;
    this.viewToolbar = viewToolbar;
    // Without this, the toolbar binding would schedule its rebinds apart from this one.
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentRecomendedAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecomendedAllPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component parameter is forwarded as is, and the generic call casts
    // the result to this type.
    return ViewDataBinding.<FragmentRecomendedAllPlaylistsBinding>inflateInternal(inflater, R.layout.fragment_recomended_all_playlists, root, attachToRoot, component);
  }
}
