/*
 * Holds an ImageView, a ScrollView and a TextView as final public fields, set once by the
 * constructor. cachedValue is a boxed Integer that the constructor leaves null, so unboxing it
 * before something assigns it throws NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final ScrollView scrollView;
    public final TextView titleText;

    // values
    public Integer cachedValue;

    public ScrollContentBinding(Object _bindingComponent, View root, int localFieldCount, ImageView ivImage, ScrollView scrollView, TextView tvTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = ivImage;
        this.scrollView = scrollView;
        this.titleText = tvTitle;
    }
}
