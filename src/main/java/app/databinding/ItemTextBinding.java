/*
 * Holds a LinearLayout and a TextView as final public fields; the constructor stores the _all
 * argument as rootLayout and label as textView, and leaves the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public ItemTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout _all, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = _all;
        this.textView = label;
    }

    // views
    public final LinearLayout rootLayout;
    public final TextView textView;

}
