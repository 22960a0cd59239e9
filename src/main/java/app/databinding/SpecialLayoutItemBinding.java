/*
 * Holds references to the five views of one list item and inflates that item's layout. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with the item layout id, and the result
 * is cast to this type. A subclass fills each final field once through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class SpecialLayoutItemBinding extends ViewDataBinding {
    /**
     * The two ImageView arguments share a type, so their order alone decides which becomes
     * selectIcon and which becomes specialImage.
     */
    public SpecialLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView selectIcon, ImageView specialImage, CardView specialCard,
        LinearLayout transparentLayout, TextView specialName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcon = selectIcon;
        this.specialImage = specialImage;
        this.specialCard = specialCard;
        this.transparentLayout = transparentLayout;
        this.specialName = specialName;
    }
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView specialImage;
    @NonNull
    public final CardView specialCard;
    @NonNull
    public final LinearLayout transparentLayout;
    @NonNull
    public final TextView specialName;
    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the view stays detached; with true, the view is added to root at once.
     */
    @NonNull
    public static SpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards an explicit binding component unchanged; the cast throws ClassCastException if the
     * layout id is registered to another binding type.
     */
    @Deprecated
    @NonNull
    public static SpecialLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (SpecialLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.special_layout_item_new, root, attachToRoot, _bindingComponent);
    }
}
