/*
 * Exposes the settings screen's views as typed fields. These are five tappable rows, four switches
 * and the binding of an included centered toolbar. Callers obtain it by inflating the settings
 * layout or by binding a view that already holds it. The overloads without a component use the
 * default component and delegate to the deprecated ones that name the layout. The constructor also
 * registers the toolbar binding as a child, so the two share rebinds and lifecycle.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutChange;
    @NonNull
    public final LinearLayout layoutChangePswd;
    @NonNull
    public final LinearLayout layoutContactUs;
    @NonNull
    public final LinearLayout layoutExit;
    @NonNull
    public final LinearLayout layoutHelp;
    @NonNull
    public final SwitchCompat scDemoMode;
    @NonNull
    public final SwitchCompat scHd;
    @NonNull
    public final SwitchCompat scOfflineMode;
    @NonNull
    public final SwitchCompat scShakeMode;
    /**
     * This is a binding, not a view. Its own fields reach the toolbar's views, and its pending
     * work is run by this binding.
     */
    @NonNull
    public final CenteredToolbarBinding viewToolbar;

    /**
     * The subclass passes 1 for _localFieldCount, reserving slot 0 to observe the included toolbar
     * binding.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutChange, LinearLayout layoutChangePswd, LinearLayout layoutContactUs, LinearLayout layoutExit, LinearLayout layoutHelp, SwitchCompat scDemoMode, SwitchCompat scHd, SwitchCompat scOfflineMode, SwitchCompat scShakeMode, CenteredToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutChange = layoutChange;
        this.layoutChangePswd = layoutChangePswd;
        this.layoutContactUs = layoutContactUs;
        this.layoutExit = layoutExit;
        this.layoutHelp = layoutHelp;
        this.scDemoMode = scDemoMode;
        this.scHd = scHd;
        this.scOfflineMode = scOfflineMode;
        this.scShakeMode = scShakeMode;
        this.viewToolbar = viewToolbar;
        // Registering the toolbar as a contained binding makes it a child of this one. Without it,
        // the toolbar would not run its bindings as part of this screen's rebind.
        this.setContainedBinding(viewToolbar);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root layout params are not resolved against any container when no parent is given,
        // so the caller must attach and size the view.
        return (SettingsBinding) inflateInternal(inflater, R.layout.settings, null, false, component);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass a parent with attachToRoot false to have its layout params applied to the root
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingsBinding) inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
    }

    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the settings layout. That id decides which binding class
        // the library builds and casts here.
        return (SettingsBinding) bind(component, view, R.layout.settings);
    }
}
