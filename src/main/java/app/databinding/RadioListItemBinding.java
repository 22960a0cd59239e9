/*
 * Holds the views of a radio list row and inflates that row layout through the data binding
 * library. The views are an icon, a Fresco image, a shapeable image and title and subtitle texts.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with item_radio_list_layout, which
 * returns the concrete binding the library maps to that layout. The shorter overload supplies the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public abstract class RadioListItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView shapeImage;

    @NonNull
    public final ImageView imgLeftIcon;

    @NonNull
    public final ShapeableImageView album;

    @NonNull
    public final TextView textSubTitle;

    @NonNull
    public final TextView textTitle;

    public RadioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgLeftIcon
            , SimpleDraweeView shapeImage
            , ShapeableImageView image
            , TextView textSubTitle
            , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeftIcon = imgLeftIcon;
        this.shapeImage = shapeImage;
        // The ShapeableImageView parameter is stored under the field name album.
        this.album = image;
        this.textSubTitle = textSubTitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters, as with LayoutInflater.
        return ViewDataBinding.<RadioListItemBinding>inflateInternal(inflater, R.layout.item_radio_list_layout, root, attachToRoot, _bindingComponent);
    }

}
