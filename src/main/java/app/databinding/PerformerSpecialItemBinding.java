/*
 * Holds typed references to the five views of the performer_special_layout_item2_new layout and
 * inflates that layout into a binding of this type. The three-argument inflate supplies the
 * default binding component. The deprecated four-argument overload does the work through
 * ViewDataBinding.inflateInternal and casts the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.muzik.R;

public abstract class PerformerSpecialItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.RelativeLayout itemLayout;
    public final TextView title;

    /**
     * Parameters follow field order. contentLayout and itemLayout are both RelativeLayouts, so
     * swapping them compiles yet binds each field to the other view.
     */
    public PerformerSpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.RelativeLayout contentLayout
        , android.widget.RelativeLayout itemLayout
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
        this.title = title;
    }

    public static PerformerSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PerformerSpecialItemBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies LayoutParams. With a null root
        // there is nothing to attach to.
        return (PerformerSpecialItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.performer_special_layout_item2_new, root, attachToRoot, bindingComponent);
    }
}
