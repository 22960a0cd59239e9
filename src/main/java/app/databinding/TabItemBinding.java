/*
 * Passes its ImageView and TextView to the TabLayoutItemBinding constructor and also keeps the
 * same two views in its own final fields, iconView and labelText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends com.melveren.muzik.databinding.TabLayoutItemBinding {

    public TabItemBinding(Object _bindingComponent, View root, int localFieldCount, ImageView ivTab, TextView tvTab) {
        super(_bindingComponent, root, localFieldCount, ivTab, tvTab);

        this.iconView = ivTab;
        this.labelText = tvTab;
    }

    // views
    public final ImageView iconView;
    public final TextView labelText;
}
