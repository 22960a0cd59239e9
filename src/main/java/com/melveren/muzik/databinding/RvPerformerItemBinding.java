/*
 * Gives typed access to the performer image and name views of the rv_performer_item layout. An
 * instance comes either from inflating that layout through one of the inflate overloads or from
 * attaching to a view that already holds it through bind. Each overload without a component
 * argument supplies the default data binding component and forwards to its deprecated counterpart.
 * The two view fields are filled once in the constructor and stay fixed for the binding's life.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class RvPerformerItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivPerformer;
    @NonNull
    public final TextView tvPerformerName;

    /**
     * _localFieldCount sizes the ViewDataBinding table of observed fields. The concrete subclass
     * passes 0 because this layout observes nothing.
     */
    public RvPerformerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivPerformer, TextView tvPerformerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPerformer = ivPerformer;
        this.tvPerformerName = tvPerformerName;
    }

    @NonNull
    public static RvPerformerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvPerformerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view. LayoutInflater then has
        // no parent to resolve the root's layout params against, so the root's layout width and
        // height attributes are not applied.
        return (RvPerformerItemBinding) inflateInternal(inflater, R.layout.rv_performer_item, null, false, component);
    }

    @NonNull
    public static RvPerformerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the RecyclerView as root with attachToRoot false builds layout params for the
        // item from its parent, while leaving attachment to the adapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvPerformerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvPerformerItemBinding) inflateInternal(inflater, R.layout.rv_performer_item, root, attachToRoot, component);
    }

    public static RvPerformerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvPerformerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build. The view must therefore
        // have been inflated from rv_performer_item, or the cast to this type cannot succeed.
        return (RvPerformerItemBinding) bind(component, view, R.layout.rv_performer_item);
    }
}
