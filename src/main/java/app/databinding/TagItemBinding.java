/*
 * Holds a tag icon, a selection ImageView and a name TextView, each stored unchanged by the
 * constructor. tagIcon and tagSelect share a type, so their argument order must be kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TagItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView tagIcon;
    public final ImageView tagSelect;
    public final TextView tagName;

    public TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tagIcon
        , ImageView tagSelect
        , TextView tagName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagIcon = tagIcon;
        this.tagSelect = tagSelect;
        this.tagName = tagName;
    }

}
