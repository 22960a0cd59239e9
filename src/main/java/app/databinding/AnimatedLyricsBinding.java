/*
 * Holds the views of the fragment_animated_lyrics layout as final fields and inflates that layout
 * into a binding of this type. The four-argument inflate does the work through
 * ViewDataBinding.inflateInternal, and the three-argument one supplies the default component and
 * forwards to it. The constructor receives each view already looked up and only stores it, so
 * every field is set once, at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melveren.muzik.R;

import pl.droidsonroids.gif.GifImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedLyricsBinding extends ViewDataBinding {

    /**
     * Two parameters share the NestedScrollView type, so only position tells them apart: the third
     * view argument becomes lyricsScroll and the fourth becomes scrollView, and swapping them at a
     * call site still compiles.
     */
    public AnimatedLyricsBinding(Object _bindingComponent, View root, int localFieldCount, GifImageView animatedLyricsLoadingImageView, LinearLayout animatedLyricsLinearLayout, NestedScrollView animatedLyricsNestedScrollView, NestedScrollView animatedLyricsLyricsScrollView, TextView animatedLyricsLyricsName, TextView animatedLyricsSingleLyricsView, TextView connectedAnimatedNameTextView) {
        super(_bindingComponent, root, localFieldCount);
        this.loadingGif = animatedLyricsLoadingImageView;
        this.lyricsContainer = animatedLyricsLinearLayout;
        this.lyricsScroll = animatedLyricsNestedScrollView;
        this.scrollView = animatedLyricsLyricsScrollView;
        this.titleText = animatedLyricsLyricsName;
        this.lineText = animatedLyricsSingleLyricsView;
        this.footerText = connectedAnimatedNameTextView;
    }

    // views
    public final GifImageView loadingGif;
    public final LinearLayout lyricsContainer;
    public final NestedScrollView lyricsScroll;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView lineText;
    public final TextView footerText;

    public static AnimatedLyricsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil.getDefaultComponent(). root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnimatedLyricsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding class that data binding maps to
        // fragment_animated_lyrics is this class or a subclass of it; otherwise it throws
        // ClassCastException.
        return (AnimatedLyricsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_animated_lyrics, root, attachToRoot, component);
    }
}
