/*
 * Holds typed references to the four views of rv_video_item: a frame container, the song artwork,
 * the performer name and the song name. Instances come from the inflate overloads, which inflate
 * the layout, or from bind, which wraps a view already inflated from it. Every overload without a
 * component argument resolves the default component and forwards to the deprecated overload that
 * names the layout. All four fields are final and assigned once.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class RvVideoItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SimpleDraweeView ivSong;
    @NonNull
    public final TextView tvPerformerName;
    @NonNull
    public final TextView tvSongName;

    /**
     * Constructor arguments arrive in the order frameLayout, ivSong, tvPerformerName, tvSongName.
     * The subclass supplies them from slots 1 to 4 of its mapped array.
     */
    public RvVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, SimpleDraweeView ivSong, TextView tvPerformerName, TextView tvSongName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivSong = ivSong;
        this.tvPerformerName = tvPerformerName;
        this.tvSongName = tvSongName;
    }

    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view whose root layout params are
        // not resolved against any container.
        return (RvVideoItemBinding) inflateInternal(inflater, R.layout.rv_video_item, null, false, component);
    }

    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list's parent with attachToRoot false lets the parent generate the item's
        // layout params, while the adapter stays responsible for adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvVideoItemBinding) inflateInternal(inflater, R.layout.rv_video_item, root, attachToRoot, component);
    }

    public static RvVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from rv_video_item. The layout id picks which binding is created, and
        // the cast to RvVideoItemBinding relies on that.
        return (RvVideoItemBinding) bind(component, view, R.layout.rv_video_item);
    }
}
