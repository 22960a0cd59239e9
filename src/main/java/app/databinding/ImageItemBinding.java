/*
 * Base binding for a layout with a single ImageView: it passes the component, root and local field
 * count to ViewDataBinding and keeps the image reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding
{
    @NonNull
    public final ImageView image;

    public ImageItemBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView image)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
