/*
 * Gives typed access to the six views of the song lyrics screen: a button, two images and three
 * text views. Static helpers obtain it either by inflating the layout or by wrapping a view that
 * was already inflated. Every overload ends in one of two ViewDataBinding entry points keyed by
 * R.layout.activity_song_lyrics. The shorter overloads fill in the default binding component when
 * the caller supplies none.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class ActivitySongLyricsBinding extends ViewDataBinding {

  @NonNull public final Button btnEslikEt;

  @NonNull public final ImageView ivSongListLarge;

  @NonNull public final ImageView ivSongListSmall;

  @NonNull public final TextView tvPerformerName;

  @NonNull public final TextView tvSongLyrics;

  @NonNull public final TextView tvSongName;

  /**
   * Keeps the views a subclass found in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable slots to reserve, and the shown subclass passes 0 because it
   * observes nothing.
   */
  public ActivitySongLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEslikEt, ImageView ivSongListLarge, ImageView ivSongListSmall,
      TextView tvPerformerName, TextView tvSongLyrics, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEslikEt = btnEslikEt;
    this.ivSongListLarge = ivSongListLarge;
    this.ivSongListSmall = ivSongListSmall;
    this.tvPerformerName = tvPerformerName;
    this.tvSongLyrics = tvSongLyrics;
    this.tvSongName = tvSongName;
  }

  public static ActivitySongLyricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySongLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root for layout parameters and adds the new view to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySongLyricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds through the base class with this layout's id, then casts the result to this type.
    return (ActivitySongLyricsBinding)bind(component, view, R.layout.activity_song_lyrics);
  }

  @Deprecated
  @NonNull
  public static ActivitySongLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySongLyricsBinding)inflateInternal(inflater, R.layout.activity_song_lyrics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySongLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySongLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent layout params and is not
    // attached anywhere.
    return (ActivitySongLyricsBinding)inflateInternal(inflater, R.layout.activity_song_lyrics, null, false, component);
  }
}
