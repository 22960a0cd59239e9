/*
 * Abstract holder for a toolbar layout with one image button. A subclass passes both views to the
 * constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

public abstract class ImageToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton button;
    public final Toolbar toolbar;

    public ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
    }
}
