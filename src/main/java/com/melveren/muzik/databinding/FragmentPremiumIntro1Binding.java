/*
 * Holds typed references to the two text views of the first premium intro layout. The layout has
 * no includes, so no contained binding is set. Its inflate and bind overloads all resolve to
 * ViewDataBinding with the fragment_premium_intro1 layout id, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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

import com.melveren.muzik.R;

public abstract class FragmentPremiumIntro1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the two views; it is reached through the concrete subclass that the inflate and
     * bind calls produce.
     */
    public FragmentPremiumIntro1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView tvMsg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentPremiumIntro1Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPremiumIntro1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPremiumIntro1Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The downcast relies on the layout id mapping to this binding type.
        return (FragmentPremiumIntro1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_premium_intro1, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPremiumIntro1Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Null parent and false: the inflated view comes back detached.
        return (FragmentPremiumIntro1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_premium_intro1, null, false,
                component);
    }

    public static FragmentPremiumIntro1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPremiumIntro1Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from fragment_premium_intro1 rather than inflating anew.
        return (FragmentPremiumIntro1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_premium_intro1);
    }
}
