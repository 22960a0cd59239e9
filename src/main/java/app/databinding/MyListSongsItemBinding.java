/*
 * Holds references to the eight views of one song-list item and inflates that item's layout. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the item layout id, and the
 * returned binding is cast to this type. A subclass fills every field once through the
 * constructor. Five of those fields share the SimpleDraweeView type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class MyListSongsItemBinding extends ViewDataBinding {
    /**
     * cover1 to listMiniImage4 are all SimpleDraweeView and positional. Their order here fixes which slot
     * each one fills, so it must stay in step with every subclass call.
     */
    public MyListSongsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView songCard, SimpleDraweeView cover1, SimpleDraweeView listMiniImage1, SimpleDraweeView listMiniImage2,
        SimpleDraweeView listMiniImage3, SimpleDraweeView listMiniImage4, TextView titleText, TextView subtitleText) {
        // The base constructor runs first, as Java requires. Each final field below is then set
        // exactly once from the matching argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.songCard = songCard;
        this.cover1 = cover1;
        this.listMiniImage1 = listMiniImage1;
        this.listMiniImage2 = listMiniImage2;
        this.listMiniImage3 = listMiniImage3;
        this.listMiniImage4 = listMiniImage4;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public final CardView songCard;
    @NonNull
    public final SimpleDraweeView cover1;
    @NonNull
    public final SimpleDraweeView listMiniImage1;
    @NonNull
    public final SimpleDraweeView listMiniImage2;
    @NonNull
    public final SimpleDraweeView listMiniImage3;
    @NonNull
    public final SimpleDraweeView listMiniImage4;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Uses the default binding component. With attachToRoot false, root only provides layout
     * parameters and the inflated item stays detached; with true, it is added to root at once.
     */
    @NonNull
    public static MyListSongsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component and forwards it unchanged. The cast throws
     * ClassCastException if the layout id is registered to a binding of another type.
     */
    @Deprecated
    @NonNull
    public static MyListSongsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (MyListSongsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_list_songs_layout, root, attachToRoot, _bindingComponent);
    }
}
