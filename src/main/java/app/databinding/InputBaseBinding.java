/*
 * Holds the views of a single labelled text input for a subclass to fill: its title, description,
 * icon, text field, the surrounding input layout and start and end guidelines. The constructor
 * forwards the binding component, root and field count to ViewDataBinding and assigns each final
 * field once. No binding logic or state lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText textInput;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtFieldTitle;
    /**
     * Views arrive by position, so subclass calls must keep this order; the two guidelines share a
     * type and could be swapped without a compile error.
     */
    public InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText textInput
            , Guideline endGuideline
            , Guideline startGuideline
            , ImageView iconImage
            , TextInputLayout inputLayout
            , TextView txtDescription
            , TextView txtFieldTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.iconImage = iconImage;
        this.inputLayout = inputLayout;
        this.txtDescription = txtDescription;
        this.txtFieldTitle = txtFieldTitle;
    }

    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView iconImage;

    @Nullable
    public final Guideline startGuideline;
    @NonNull
    public final TextInputLayout inputLayout;

}
