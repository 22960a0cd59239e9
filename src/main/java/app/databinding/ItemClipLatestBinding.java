/*
 * Declares the views of the item_clip_latest_list_layout layout: a MaterialCardView, the clip
 * image, a play button, and song and singer TextViews. The constructor stores them after passing
 * the binding component, root and local field count to ViewDataBinding. The pair of inflate
 * methods builds one item, optionally inside a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ItemClipLatestBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView clipCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clipImage;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.TextView singerNameText;

    @NonNull
    public final android.widget.TextView songNameText;


    // Views arrive in declaration order, with singerNameText before songNameText;
    // ItemClipLatestBindingImpl passes bindings[5] and then bindings[4] to keep that order.
    public ItemClipLatestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView clipCard
        , androidx.appcompat.widget.AppCompatImageView clipImage
        , android.widget.ImageView playButton
        , android.widget.TextView singerNameText
        , android.widget.TextView songNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipCard = clipCard;
        this.clipImage = clipImage;
        this.playButton = playButton;
        this.singerNameText = singerNameText;
        this.songNameText = songNameText;
    }

    @NonNull
    public static ItemClipLatestBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point; it supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component and
        // delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClipLatestBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // later; with true, the inflater also adds the item to root.
        return (ItemClipLatestBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_latest_list_layout, root, attachToRoot, bindingComponent);
    }
}
