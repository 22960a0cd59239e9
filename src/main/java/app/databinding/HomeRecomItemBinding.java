/*
 * Holds references to the four views of a home recommendation item and inflates that item's
 * layout. inflate always passes a null parent and false to inflateInternal. The returned view is
 * therefore detached, and any layout_ params on its root are ignored until a caller adds it to a
 * parent. The result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.muzik.R;

public abstract class HomeRecomItemBinding extends ViewDataBinding {
    /**
     * Both ShapeableImageView arguments share a type, so their order in a subclass call alone
     * decides which field each view lands in.
     */
    public HomeRecomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView recomImage, ShapeableImageView recomFilter, ShapeableImageView muudIcon,
        TextView recomName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recomImage = recomImage;
        this.recomFilter = recomFilter;
        this.muudIcon = muudIcon;
        this.recomName = recomName;
    }
    @NonNull
    public final ImageView recomImage;
    @NonNull
    public final ShapeableImageView recomFilter;
    @NonNull
    public final ShapeableImageView muudIcon;
    @NonNull
    public final TextView recomName;
    @NonNull
    public static HomeRecomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeRecomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HomeRecomItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_home_actual_recom_item, null, false, _bindingComponent);
    }
}
