package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import app.binding.BindingDefaults;

/**
 * Base binding for the album child item. Its fields are final and set only once, in the
 * constructor.
 */
public abstract class AlbumChildItemBaseBinding extends app.binding.ScreenBinding {

    public final com.facebook.drawee.view.SimpleDraweeView ivAlbum;
    public final android.widget.TextView tvAlbumName;

    public AlbumChildItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivAlbum
        , android.widget.TextView tvAlbumName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAlbum = ivAlbum;
        this.tvAlbumName = tvAlbumName;
    }

    /**
     * Passes the default factory as the binding component.
     */
    public static AlbumChildItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultFactory());
    }
    @Deprecated
    public static AlbumChildItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding made for rv_home_album_child_item extends this type.
        return (AlbumChildItemBaseBinding) app.binding.ScreenBinding.inflateInternal(inflater, R.layout.rv_home_album_child_item, root, attachToRoot, bindingComponent);
    }

}
