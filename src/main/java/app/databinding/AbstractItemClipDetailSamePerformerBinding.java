/*
 * Holds the three-dots icon, performer image and two text views of one same-performer item as
 * final fields, set once by a subclass constructor. Unlike the fragment bindings, its inflate
 * methods accept a parent and an attach flag and hand both to ViewDataBinding.inflateInternal.
 * This lets the parent's layout params apply to the root even while attachToRoot stays false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class AbstractItemClipDetailSamePerformerBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView ivClipDetailThreeDots;
    public final SimpleDraweeView ivSamePerformerImage;
    public final TextView tvSamePerformerName;
    public final TextView tvSamePerformerSongName;

    /**
     * ivSamePerformerImage is a Fresco SimpleDraweeView. The two TextViews share a type, so
     * passing the name and the song name in the wrong order still compiles and swaps their roles.
     */
    public AbstractItemClipDetailSamePerformerBinding(Object object, View root, int localFieldCount, 
                                                         ImageView ivClipDetailThreeDots, 
                                                         SimpleDraweeView ivSamePerformerImage, 
                                                         TextView tvSamePerformerName, 
                                                         TextView tvSamePerformerSongName) {
        super(object, root, localFieldCount);
        this.ivClipDetailThreeDots = ivClipDetailThreeDots;
        this.ivSamePerformerImage = ivSamePerformerImage;
        this.tvSamePerformerName = tvSamePerformerName;
        this.tvSamePerformerSongName = tvSamePerformerSongName;
    }

    public static AbstractItemClipDetailSamePerformerBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * root and attachToRoot go to inflateInternal exactly as received, and component may be null.
     * The cast to this type throws ClassCastException if the binding created for the layout is of
     * another class.
     */
    @Deprecated
    public static AbstractItemClipDetailSamePerformerBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, 
            boolean attachToRoot, 
            @Nullable Object component) {
        return (AbstractItemClipDetailSamePerformerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_detail_same_performer_layout, root, attachToRoot, component);
    }
}
