/*
 * Declares the typed handle for the activity_animated_lyrics layout: eleven final view fields
 * filled once by the constructor, plus static factories that either inflate the layout or attach
 * to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_animated_lyrics, and the result is cast down to this
 * type. The overloads without a component only add DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated twins, so a change to how the layout is created belongs in those
 * two.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAnimatedLyricsBinding extends ViewDataBinding {

    @NonNull
    public final GifImageView animationSongLyricsNota;
    @NonNull
    public final LinearLayout animationSongSingerLayout;
    @NonNull
    public final ImageView ivSongListLarge;
    @NonNull
    public final ImageView ivSongListSmall;
    @NonNull
    public final NestedScrollView nscroolviewLyrics1;
    @NonNull
    public final NestedScrollView nscroolviewLyrics2;
    @NonNull
    public final TextView tvPerformerName;
    @NonNull
    public final TextView tvSongLyrics1;
    @NonNull
    public final TextView tvSongLyrics2;
    @NonNull
    public final TextView tvSongLyricsAnimation;
    @NonNull
    public final TextView tvSongName;

    /**
     * Stores each view handed in by the subclass, and these references never change afterwards;
     * _localFieldCount sizes the base class's table of observed local fields.
     */
    public ActivityAnimatedLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            GifImageView animationSongLyricsNota, LinearLayout animationSongSingerLayout,
                                            ImageView ivSongListLarge, ImageView ivSongListSmall,
                                            NestedScrollView nscroolviewLyrics1, NestedScrollView nscroolviewLyrics2,
                                            TextView tvPerformerName, TextView tvSongLyrics1, TextView tvSongLyrics2,
                                            TextView tvSongLyricsAnimation, TextView tvSongName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationSongLyricsNota = animationSongLyricsNota;
        this.animationSongSingerLayout = animationSongSingerLayout;
        this.ivSongListLarge = ivSongListLarge;
        this.ivSongListSmall = ivSongListSmall;
        this.nscroolviewLyrics1 = nscroolviewLyrics1;
        this.nscroolviewLyrics2 = nscroolviewLyrics2;
        this.tvPerformerName = tvPerformerName;
        this.tvSongLyrics1 = tvSongLyrics1;
        this.tvSongLyrics2 = tvSongLyrics2;
        this.tvSongLyricsAnimation = tvSongLyricsAnimation;
        this.tvSongName = tvSongName;
    }

    @NonNull
    public static ActivityAnimatedLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnimatedLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAnimatedLyricsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_animated_lyrics, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_animated_lyrics instead of inflating a new one,
     * using the default component.
     */
    public static ActivityAnimatedLyricsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnimatedLyricsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnimatedLyricsBinding) ViewDataBinding.bind(component, view, R.layout.activity_animated_lyrics);
    }

    @NonNull
    public static ActivityAnimatedLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnimatedLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAnimatedLyricsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_animated_lyrics, null, false, component);
    }
}
