/*
 * Holds the image, title text and performer text of one similar-album item. A subclass passes
 * these views to the constructor. inflate loads rv_similar_album_item through
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, and the one-argument form
 * supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class AbstractItemSimilarAlbumBinding extends androidx.databinding.ViewDataBinding {
    public final SimpleDraweeView ivSimilarAlbum;
    public final TextView tvSimilarAlbumTitle;
    public final TextView tvSimilarAlbumPerformer;

    /**
     * The performer TextView comes before the title here, the reverse of the field order. Both are
     * TextViews, so a caller that swaps them still compiles and shows each text in the other view.
     */
    public AbstractItemSimilarAlbumBinding(Object object, View root, int localFieldCount, 
                                              SimpleDraweeView ivSimilarAlbum, TextView tvSimilarAlbumPerformer, 
                                              TextView tvSimilarAlbumTitle) {
        super(object, root, localFieldCount);
        this.ivSimilarAlbum = ivSimilarAlbum;
        this.tvSimilarAlbumTitle = tvSimilarAlbumTitle;
        this.tvSimilarAlbumPerformer = tvSimilarAlbumPerformer;
    }

    public static AbstractItemSimilarAlbumBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractItemSimilarAlbumBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        return (AbstractItemSimilarAlbumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_similar_album_item, null, false, component);
    }
}
