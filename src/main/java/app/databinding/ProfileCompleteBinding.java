/*
 * Abstract binding for the fragment_profile_complete layout. It keeps sixteen views as final
 * fields set once in the constructor: a save button, nickname and email fields with their input
 * layouts, two guidelines, profile and camera images, a progress bar, a gender radio group with
 * two radio buttons, and three texts. inflate() supplies the default binding component to
 * inflateWithComponent(). That method inflates the layout with no parent and without attaching it,
 * and casts the created binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

public abstract class ProfileCompleteBinding extends androidx.databinding.ViewDataBinding {
    // fields
   public final Button btnSave;
   public final TextInputEditText etNickname;
   public final TextInputEditText etEmail;
   public final Guideline guidelineLeft;
   public final Guideline guidelineRight;
   public final ImageView ivProfileImage;
   public final ImageView ivCamera;
   public final ProgressBar pbLoading;
   public final AppCompatRadioButton rbFemale;
   public final AppCompatRadioButton rbMale;
   public final RadioGroup rgGender;
   public final TextInputLayout textFieldProfileName;
   public final TextInputLayout tlEmail;
   public final TextView tvTitle;
   public final TextView tvSubtitle;
   public final TextView tvGenderLabel;

    /**
     * Subclasses must pass the sixteen views in exactly this order. Several share a type, such as
     * the two TextInputEditText fields, the two guidelines, the two ImageViews, the two radio
     * buttons and the three TextViews, so a swap still compiles but binds the wrong view.
     */
    public ProfileCompleteBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button btnSave, final TextInputEditText etNickname, final TextInputEditText etEmail, final Guideline guidelineLeft, final Guideline guidelineRight, final ImageView ivProfileImage, final ImageView ivCamera, final ProgressBar pbLoading, final AppCompatRadioButton rbFemale, final AppCompatRadioButton rbMale, final RadioGroup rgGender, final TextInputLayout textFieldProfileName, final TextInputLayout tlEmail, final TextView tvTitle, final TextView tvSubtitle, final TextView tvGenderLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etNickname = etNickname;
        this.etEmail = etEmail;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivProfileImage = ivProfileImage;
        this.ivCamera = ivCamera;
        this.pbLoading = pbLoading;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.textFieldProfileName = textFieldProfileName;
        this.tlEmail = tlEmail;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvGenderLabel = tvGenderLabel;
    }

   public static ProfileCompleteBinding inflate(final LayoutInflater inflater) {
        // Delegates with the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
   public static ProfileCompleteBinding inflateWithComponent(final LayoutInflater inflater, final Object bindingComponent) {
        // The cast holds only if the binding the library creates for this layout extends
        // ProfileCompleteBinding. With a null parent the root has no layout parameters from a
        // parent until the caller attaches it.
        return (ProfileCompleteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_complete, null, false, bindingComponent);
    }
}
