/*
 * Holds typed references to the views of the fragment_change_password_new layout and inflates that
 * layout. The references include a nested binding typed as ImageGridBinding next to the plain
 * views. Both inflate overloads pass a null parent and attachToRoot false to
 * ViewDataBinding.inflateInternal. The returned root is therefore detached, and it is the caller's
 * job to add it to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;

public abstract class ChangePasswordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds a nested binding rather than a view. CharacterSetBindingImpl in this package extends
     * ImageGridBinding, so an instance of it can be held here.
     */
    public final ImageGridBinding characterSetInclude;
    public final EditText confirmPassword;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    public final EditText currentPassword;
    public final com.google.android.material.textfield.TextInputLayout currentPasswordLayout;
    public final View divider;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final EditText newPassword;
    public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;
    public final android.widget.ImageButton backButton;
    public final TextView saveButton;
    public final android.widget.ScrollView scrollView;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: titleText comes first and characterSetInclude
     * last. Subclasses pass arguments by position, so reordering the parameters here must be
     * matched in every subclass constructor. The three EditTexts and three TextInputLayouts share
     * types, so a swap would still compile.
     */
    public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , EditText currentPassword
        , EditText newPassword
        , EditText confirmPassword
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , android.widget.ImageButton backButton
        , android.widget.ScrollView scrollView
        , com.google.android.material.textfield.TextInputLayout currentPasswordLayout
        , com.google.android.material.textfield.TextInputLayout newPasswordLayout
        , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
        , TextView saveButton
        , View divider
        , ImageGridBinding characterSetInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.saveButton = saveButton;
        this.divider = divider;
        this.characterSetInclude = characterSetInclude;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        // Supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component; no parent is involved at any point.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component; the one-argument overload delegates here.
     */
    @Deprecated
    public static ChangePasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, no LayoutParams are built from the root element's layout_
        // attributes. The container that later receives the view supplies its own defaults
        // instead.
        return (ChangePasswordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password_new, null, false, bindingComponent);
    }

}
