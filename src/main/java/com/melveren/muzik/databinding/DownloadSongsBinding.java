/*
 * Abstract binding for the download_songs layout that holds final references to its card, two
 * linear layouts, RecyclerView, SearchResultView and the included toolbar's own binding. It also
 * supplies static entry points that create or attach the binding. The inflate overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and pass it to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.download_songs. bind does the same through
 * ViewDataBinding.bind. Each result is cast to this type, so the binding the library returns for
 * that layout id must be a subclass of this one.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public abstract class DownloadSongsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewDownloads;

  @NonNull
  public final LinearLayout layoutDownloadSong;

  @NonNull
  public final LinearLayout layoutNoDownloadSong;

  @NonNull
  public final RecyclerView rvDownloadSongs;

  @NonNull
  public final SearchResultView srvDownload;

  /**
   * This field holds a nested binding rather than a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public DownloadSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewDownloads, LinearLayout layoutDownloadSong,
      LinearLayout layoutNoDownloadSong, RecyclerView rvDownloadSongs,
      SearchResultView srvDownload, CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDownloads = cardViewDownloads;
    this.layoutDownloadSong = layoutDownloadSong;
    this.layoutNoDownloadSong = layoutNoDownloadSong;
    this.rvDownloadSongs = rvDownloadSongs;
    this.srvDownload = srvDownload;
    this.viewToolbar = viewToolbar;
    // Registering the toolbar as a contained binding makes this binding its parent, so the
    // toolbar's rebind requests are routed through this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static DownloadSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.download_songs, adds it to root only when attachToRoot is
    // true, and returns the binding created for that layout.
    return (DownloadSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_songs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DownloadSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DownloadSongsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_songs, null, false, component);
  }

  public static DownloadSongsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated download_songs layout, because
    // ViewDataBinding.bind looks up the binding by R.layout.download_songs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadSongsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DownloadSongsBinding)ViewDataBinding.bind(component, view, R.layout.download_songs);
  }
}
