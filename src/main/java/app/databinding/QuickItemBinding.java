/*
 * Declares the views of a small card item, a CardView, an icon ImageView and a title TextView, and
 * stores them through a constructor that forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class QuickItemBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView titleText;


    public QuickItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView icon
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
    }
}
