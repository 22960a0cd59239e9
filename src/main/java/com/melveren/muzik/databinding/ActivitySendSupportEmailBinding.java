/*
 * Typed handle for the activity_send_support_email layout. It holds a button, an edit text and a
 * spinner as plain views, and the toolbar as a nested MainToolbarBinding from an included layout.
 * The constructor links that nested binding to this one. The static factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_send_support_email, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class ActivitySendSupportEmailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSendSupportEmail;
    @NonNull
    public final AppCompatEditText etMsg;
    @NonNull
    public final AppCompatSpinner spinnerMessageType;
    /**
     * This is the binding of the included toolbar layout, not a view; its views are reached
     * through its own fields, and its root through getRoot().
     */
    @NonNull
    public final MainToolbarBinding tooBar;

    public ActivitySendSupportEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button btnSendSupportEmail, AppCompatEditText etMsg,
                                              AppCompatSpinner spinnerMessageType, MainToolbarBinding tooBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendSupportEmail = btnSendSupportEmail;
        this.etMsg = etMsg;
        this.spinnerMessageType = spinnerMessageType;
        this.tooBar = tooBar;
        // Registers tooBar as contained in this binding, so a rebind requested by the toolbar
        // binding is forwarded to this one.
        setContainedBinding(this.tooBar);
    }

    @NonNull
    public static ActivitySendSupportEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendSupportEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySendSupportEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_support_email, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from this layout, including its included toolbar.
     */
    public static ActivitySendSupportEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySendSupportEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendSupportEmailBinding) ViewDataBinding.bind(component, view, R.layout.activity_send_support_email);
    }

    @NonNull
    public static ActivitySendSupportEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendSupportEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySendSupportEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_support_email, null, false, component);
    }
}
