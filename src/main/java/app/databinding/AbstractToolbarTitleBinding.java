/*
 * Holds a Toolbar and its title TextView as final fields that a subclass sets once through the
 * constructor. This binding has no inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class AbstractToolbarTitleBinding extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;

    public AbstractToolbarTitleBinding(Object object, View root, int localFieldCount, 
                                          Toolbar toolbar, TextView tvTitle) {
        super(object, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
