/*
 * Holds a SimpleDraweeView and a TextView as final public fields, which the constructor stores as
 * imageView and titleText from the ivPlaylist and tvPlaylistName arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaylistItemBinding2 extends ViewDataBinding {

    public PlaylistItemBinding2(Object _bindingComponent, View root, int localFieldCount, SimpleDraweeView ivPlaylist, TextView tvPlaylistName) {
        super(_bindingComponent, root, localFieldCount);

        this.imageView = ivPlaylist;
        this.titleText = tvPlaylistName;
    }

    // views
    public final SimpleDraweeView imageView;
    public final TextView titleText;
}
