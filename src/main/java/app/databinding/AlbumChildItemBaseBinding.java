/*
 * Holds the two views of one album cell, a cover image and a name label, and builds them from the
 * rv_home_album_child_item layout. The inflate overloads hand the layout to the data binding
 * runtime, which creates the view tree and the concrete binding subclass, then return that binding
 * under this base type.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

public abstract class AlbumChildItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.facebook.drawee.view.SimpleDraweeView albumCoverImage;
    public final android.widget.TextView albumNameText;

    public AlbumChildItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView albumCoverImage
        , android.widget.TextView albumNameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.albumCoverImage = albumCoverImage;
        this.albumNameText = albumNameText;
    }

    /**
     * Uses whatever default component DataBindingUtil currently holds, which is null until one has
     * been set.
     */
    public static AlbumChildItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlbumChildItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AlbumChildItemBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_home_album_child_item, root, attachToRoot, bindingComponent);
    }

}
