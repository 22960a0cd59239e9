/*
 * Holds the views of the filtered playlist layout (a genres row, a progress bar, the playlist list
 * and a toolbar) as final fields, and inflates that layout into a binding. The inflate methods
 * hand the layout resource to ViewDataBinding, which creates the concrete binding whose
 * constructor fills these fields.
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
 * Binding for R.layout.fragment_filtered_playlist.
 */
public abstract class FragmentFilteredPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutFilteredGenres;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPlaylists;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Stores the views exactly as given; _localFieldCount, the number of observed variables, goes to
   * the parent unchanged.
   */
  public FragmentFilteredPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutFilteredGenres,
      android.widget.ProgressBar pbLoading,
      androidx.recyclerview.widget.RecyclerView rvPlaylists,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilteredGenres = layoutFilteredGenres;
    this.pbLoading = pbLoading;
    this.rvPlaylists = rvPlaylists;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFilteredPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so this is the overload to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilteredPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_filtered_playlist, attaches it to root only when
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<FragmentFilteredPlaylistBinding>inflateInternal(inflater, R.layout.fragment_filtered_playlist, root, attachToRoot, component);
  }
}
