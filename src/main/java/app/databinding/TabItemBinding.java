package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.i_2;

/**
 * Tab views. ivTab is stored as iconView and tvTab as labelText.
 */
public abstract class TabItemBinding extends i_2 {

    public TabItemBinding(Object _bindingComponent, View root, int localFieldCount, ImageView ivTab, TextView tvTab) {
        super(_bindingComponent, root, localFieldCount);

        this.iconView = ivTab;
        this.labelText = tvTab;
    }

    // views
    public final ImageView iconView;
    public final TextView labelText;
}
