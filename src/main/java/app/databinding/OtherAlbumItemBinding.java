/*
 * Binds a list item layout with an album image and two texts. It inflates that layout from
 * R.layout.rv_other_album_item through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class OtherAlbumItemBinding extends androidx.databinding.ViewDataBinding {

    public final SimpleDraweeView albumImage;

    public final TextView titleText;

    public final TextView artistText;

    /**
     * albumImage is a SimpleDraweeView rather than a plain ImageView, so the layout's image view
     * must be that type for the binding to be built.
     */
    public OtherAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SimpleDraweeView albumImage,
                                 TextView titleText,
                                 TextView artistText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumImage = albumImage;
        this.titleText = titleText;
        this.artistText = artistText;
    }

    @NonNull
    public static OtherAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the row view comes back detached and
        // its root layout attributes get no parent to apply them; the caller must attach it. The
        // cast succeeds only when the binding built for this layout extends this class.
        return ((OtherAlbumItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.rv_other_album_item, null, false, component));
    }
}
