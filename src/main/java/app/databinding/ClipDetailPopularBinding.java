/*
 * Holds the four views of the popular clip detail item layout and inflates that layout into a
 * binding. inflate supplies the default binding component and hands off to inflateWithComponent.
 * That method asks ViewDataBinding.inflateInternal to inflate
 * R.layout.item_clip_detail_popular_layout and casts the result to this type.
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

public abstract class ClipDetailPopularBinding extends androidx.databinding.ViewDataBinding
{
    @NonNull
    public final ImageView clipImage;
    @NonNull
    public final SimpleDraweeView clipCover;
    @NonNull
    public final TextView clipTitle;
    @NonNull
    public final TextView clipSubtitle;

    /**
     * Only stores the references; the subclass that calls this decides which inflated view fills
     * each parameter.
     */
    public ClipDetailPopularBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView clipImage, SimpleDraweeView clipCover,
                                     TextView clipTitle, TextView clipSubtitle)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipImage = clipImage;
        this.clipCover = clipCover;
        this.clipTitle = clipTitle;
        this.clipSubtitle = clipSubtitle;
    }

    /**
     * Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component; otherwise the same as calling inflateWithComponent
     * directly.
     */
    @NonNull
    public static ClipDetailPopularBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflateWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClipDetailPopularBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @NonNull Object bindingComponent)
    {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // ClipDetailPopularBinding.
        return (ClipDetailPopularBinding)
                androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.item_clip_detail_popular_layout,
                root, attachToRoot, bindingComponent);
    }
}
