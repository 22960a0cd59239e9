/*
 * Holds typed references to the five views of the item_add_song_similar_songs layout and inflates
 * that layout into a binding of this type. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout resource and returns the binding the
 * data-binding runtime builds for it, cast here to this class. A concrete subclass such as
 * AddSongSimilarSongsBindingImpl finds the views and passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveren.muzik.R;

public abstract class AddSongSimilarSongsBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.google.android.material.imageview.ShapeableImageView performerImage;
    public final android.widget.LinearLayout successInfo;
    public final TextView songName;
    public final TextView performerName;

    /**
     * Arguments are positional, and each is stored unchanged in the field of the same name. The
     * fields are final, so a binding keeps the same views for its whole life.
     */
    public AddSongSimilarSongsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.google.android.material.imageview.ShapeableImageView performerImage
        , android.widget.LinearLayout successInfo
        , TextView songName
        , TextView performerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.performerImage = performerImage;
        this.successInfo = successInfo;
        this.songName = songName;
        this.performerName = performerName;
    }

    public static AddSongSimilarSongsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component; the deprecated overload takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddSongSimilarSongsBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies LayoutParams for it. When root is null, attachToRoot has nothing to attach to.
        return (AddSongSimilarSongsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_add_song_similar_songs, root, attachToRoot, bindingComponent);
    }
}
