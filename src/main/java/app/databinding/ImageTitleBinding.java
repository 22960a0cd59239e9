/*
 * Holds a SimpleDraweeView image and a title TextView, each stored unchanged by the constructor.
 * The class declares no inflate method, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ImageTitleBinding extends androidx.databinding.ViewDataBinding {

    public final com.facebook.drawee.view.SimpleDraweeView image;
    public final TextView title;

    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}
