/*
 * Binds the views of the application settings fragment layout to final fields and offers static
 * inflate methods that build the binding from R.layout.fragment_application_settings. The
 * one-argument inflate forwards to the two-argument form with the default binding component from
 * DataBindingUtil. That form calls ViewDataBinding.inflateInternal and casts the result to this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melveren.muzik.R;

public abstract class ApplicationSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;

    public final View divider;

    public final ImageButton closeButton;

    public final SwitchCompat enableSwitch;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView valueText;

    public ApplicationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout rootLayout,
                                      View divider,
                                      ImageButton closeButton,
                                      SwitchCompat enableSwitch,
                                      TextView titleText,
                                      TextView descriptionText,
                                      TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.closeButton = closeButton;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    @NonNull
    public static ApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // The layout is inflated with no parent and attachToRoot false, so the returned root view
        // has no layout parent; the caller must add it to a hierarchy or use it as a content view.
        // The cast holds only if the binding built for this layout is a subclass of this type, and
        // fails with a ClassCastException otherwise.
        return ((ApplicationSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_application_settings, null, false, component));
    }
}
