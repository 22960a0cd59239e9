/*
 * Holds the views of a form screen for subclasses to fill from their mapped view arrays. These are
 * email and password inputs with their input layouts, title, hint and error texts, an icon, a
 * divider, two guidelines and the surrounding layouts. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view once. No binding
 * logic lives here, so callers reach the views only through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView txtError;
    @NonNull
    public final TextView txtHint;
    @NonNull
    public final TextView txtTitle;
    /**
     * Parameter order is the contract with subclasses, because views are passed by position:
     * swapping two views of the same type, such as the two inputs or the two guidelines, would
     * compile and bind them to the wrong fields.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtTitle
            , LinearLayout containerLayout
            , TextInputEditText emailInput
            , TextInputEditText passwordInput
            , Guideline endGuideline
            , Guideline startGuideline
            , LinearLayout innerLayout
            , ImageView iconImage
            , ScrollView scrollView
            , TextInputLayout emailLayout
            , TextInputLayout passwordLayout
            , TextView txtError
            , TextView txtHint
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
        this.containerLayout = containerLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.innerLayout = innerLayout;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.txtError = txtError;
        this.txtHint = txtHint;
        this.divider = divider;
    }

    /**
     * Final fields declared after the constructor are still assigned inside it; Java requires each
     * one to be set exactly once there.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextInputLayout passwordLayout;

}
