/*
 * Holds the views of the recently listened songs layout: a button, a linear layout, a progress
 * bar, a recycler view and a text view. Static factories inflate fragment_me_last_listen_songs or
 * bind an existing view to it. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding.inflateInternal or bind
 * and cast the result. The subclass passes the views it finds in constructor parameter order.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class FragmentMeLastListenSongsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExplore;

  @NonNull
  public final LinearLayout layoutSongNotListened;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final TextView tvLastSongsSeeAll;

  /**
   * The constructor only stores the views. There is no included binding here, so nothing is
   * registered with setContainedBinding.
   */
  public FragmentMeLastListenSongsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExplore, LinearLayout layoutSongNotListened,
      ProgressBar pbLoading, RecyclerView rvSongs, TextView tvLastSongsSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExplore = btnExplore;
    this.layoutSongNotListened = layoutSongNotListened;
    this.pbLoading = pbLoading;
    this.rvSongs = rvSongs;
    this.tvLastSongsSeeAll = tvLastSongsSeeAll;
  }

  @NonNull
  public static FragmentMeLastListenSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: it uses the default component and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeLastListenSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is not yet in any hierarchy.
    return (FragmentMeLastListenSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me_last_listen_songs, null, false, component);
  }

  public static FragmentMeLastListenSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeLastListenSongsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeLastListenSongsBinding)bind(component, view, R.layout.fragment_me_last_listen_songs);
  }

  @NonNull
  public static FragmentMeLastListenSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can take layout params from it when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeLastListenSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentMeLastListenSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me_last_listen_songs, parent, attachToParent, component);
  }
}
