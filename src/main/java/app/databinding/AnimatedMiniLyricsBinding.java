/*
 * Abstract view holder for the mini lyrics fragment layout, with static inflate helpers that
 * create a concrete subclass through the data binding library. The six views arrive through the
 * constructor and stay fixed in public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melveren.muzik.R;

public abstract class AnimatedMiniLyricsBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView animationImage;
    public final ScrollView firstLyricsScroll;
    public final ScrollView secondLyricsScroll;
    public final TextView firstLyricsText;
    public final TextView secondLyricsText;
    public final TextView thirdText;

    public AnimatedMiniLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView animationImage, ScrollView firstLyricsScroll, ScrollView secondLyricsScroll, TextView firstLyricsText, TextView secondLyricsText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationImage = animationImage;
        this.firstLyricsScroll = firstLyricsScroll;
        this.secondLyricsScroll = secondLyricsScroll;
        this.firstLyricsText = firstLyricsText;
        this.secondLyricsText = secondLyricsText;
        this.thirdText = thirdText;
    }

    /**
     * Takes the default DataBindingComponent from DataBindingUtil, then defers to the
     * four-argument overload.
     */
    public static AnimatedMiniLyricsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_animated_mini_lyrics and casts the result to this type. The cast
     * holds only if the library maps that layout to a subclass of this class.
     */
    @Deprecated
    public static AnimatedMiniLyricsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object dataBindingComponent) {
        return (AnimatedMiniLyricsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_animated_mini_lyrics, container, attachToParent, dataBindingComponent);
    }
}
