/*
 * Declares the two views of an item row, a Fresco SimpleDraweeView image and a TextView, and
 * stores them through a constructor that forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class DraweeItemBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;

    @NonNull
    public final android.widget.TextView text;


    public DraweeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
