/*
 * Abstract holder for the profile edit screen's layout. It covers inputs for name, surname,
 * country, city and gender; a gender radio group; text input layouts for a birth date split into
 * day, month and year; a profile photo with a camera image; and save and close controls. A
 * subclass passes its twenty-eight views to the constructor, which stores them in public final
 * fields that the screen reads. The static inflate methods create the binding for
 * R.layout.activity_profile_info_edit with no parent, so the caller attaches the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileInfoEditBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final FrameLayout container;
    /**
     * Country, city and gender are AutoCompleteTextView fields, unlike name and surname, which are
     * TextInputEditText.
     */
    public final AutoCompleteTextView countryInput;
    public final AutoCompleteTextView cityInput;
    public final AutoCompleteTextView genderInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText surnameInput;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageButton closeButton;
    public final ImageView backgroundImage;
    public final CircleImageView profileImage;
    public final ImageView cameraImage;
    public final LinearLayoutCompat buttonsLayout;
    public final ProgressBar progressBar;
    /**
     * Gender is held both by this radio pair with its group and by genderInput above; the base
     * keeps all of them.
     */
    public final AppCompatRadioButton maleRadio;
    public final AppCompatRadioButton femaleRadio;
    public final RadioGroup genderGroup;
    /**
     * All five TextInputLayout fields share one type, so only their constructor position keeps
     * day, month, year, name and birth date apart.
     */
    public final TextInputLayout dayInputLayout;
    public final TextInputLayout monthInputLayout;
    public final TextInputLayout yearInputLayout;
    public final TextInputLayout nameInputLayout;
    public final TextInputLayout birthDateLayout;
    public final TextView takePhotoText;
    public final TextView uploadPhotoText;
    public final TextView personalInfoTitle;
    public final TextView saveText;
    public final TextView hintText;

    /**
     * Arguments are matched only by position. With six TextViews, five TextInputLayouts and three
     * AutoCompleteTextViews in the list, a swapped pair still compiles and binds the wrong view.
     */
    public ProfileInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, FrameLayout container, AutoCompleteTextView countryInput, AutoCompleteTextView cityInput, AutoCompleteTextView genderInput, TextInputEditText nameInput, TextInputEditText surnameInput, Guideline startGuideline, Guideline endGuideline, ImageButton closeButton, ImageView backgroundImage, CircleImageView profileImage, ImageView cameraImage, LinearLayoutCompat buttonsLayout, ProgressBar progressBar, AppCompatRadioButton maleRadio, AppCompatRadioButton femaleRadio, RadioGroup genderGroup, TextInputLayout dayInputLayout, TextInputLayout monthInputLayout, TextInputLayout yearInputLayout, TextInputLayout nameInputLayout, TextInputLayout birthDateLayout, TextView takePhotoText, TextView uploadPhotoText, TextView personalInfoTitle, TextView saveText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.countryInput = countryInput;
        this.cityInput = cityInput;
        this.genderInput = genderInput;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.closeButton = closeButton;
        this.backgroundImage = backgroundImage;
        this.profileImage = profileImage;
        this.cameraImage = cameraImage;
        this.buttonsLayout = buttonsLayout;
        this.progressBar = progressBar;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.dayInputLayout = dayInputLayout;
        this.monthInputLayout = monthInputLayout;
        this.yearInputLayout = yearInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.birthDateLayout = birthDateLayout;
        this.takePhotoText = takePhotoText;
        this.uploadPhotoText = uploadPhotoText;
        this.personalInfoTitle = personalInfoTitle;
        this.saveText = saveText;
        this.hintText = hintText;
    }

    /**
     * Uses the library's default component. There is no container parameter, so the root is never
     * attached to a parent here.
     */
    public static ProfileInfoEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as parent and false for attach, so the root view comes back detached. The result
     * is cast to this type.
     */
    @Deprecated
    public static ProfileInfoEditBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return (ProfileInfoEditBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_info_edit, null, false, dataBindingComponent);
    }
}
