/*
 * Holds the two views of a playlist item for a subclass to fill: a Fresco SimpleDraweeView for the
 * image and a TextView for the name. The constructor forwards the binding component, root and
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PlaylistItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivPlaylist;
    @NonNull
    public final TextView tvPlaylistName;

    public PlaylistItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView ivPlaylist
            , TextView tvPlaylistName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaylist = ivPlaylist;
        this.tvPlaylistName = tvPlaylistName;
    }

}
