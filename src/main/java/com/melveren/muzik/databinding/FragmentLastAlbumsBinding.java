/*
 * Holds typed references to the fragment_last_albums views: two progress bars, the album list and
 * the included toolbar's binding. The inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which creates the concrete subclass. That subclass supplies the
 * located views to this constructor, and the fields are read directly after that.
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
 * Binding for R.layout.fragment_last_albums.
 */
public abstract class FragmentLastAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.ProgressBar pbLoadingMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAlbums;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentLastAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar pbLoading,
      android.widget.ProgressBar pbLoadingMore,
      androidx.recyclerview.widget.RecyclerView rvAlbums,
      CenteredToolbarBinding viewToolbar) {
    // Base setup runs first; it records the component, the root and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rvAlbums = rvAlbums;
    this.viewToolbar = viewToolbar;
    // Makes the toolbar binding a child of this one, so its rebinds follow this binding.
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentLastAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLastAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded as is, and the generic call types the result as this
    // class.
    return ViewDataBinding.<FragmentLastAlbumsBinding>inflateInternal(inflater, R.layout.fragment_last_albums, root, attachToRoot, component);
  }
}
