/*
 * Groups the views of the phone-number login screen: a back image, two titles, the phone input
 * layout with its edit text, and two guidelines. A subclass maps the inflated tree and passes
 * these views in, after which they stay fixed in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class LoginPhoneBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText phoneEditText;
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    public final android.widget.ImageView backImage;
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    public final android.widget.TextView tvSsoInfoTitle;
    public final android.widget.TextView tvSsoTitle;

    /**
     * guidelineLeft and guidelineRight share a type, as do the two title TextViews, so two swapped
     * arguments still compile yet tie a field to the wrong view.
     */
    public LoginPhoneBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputEditText phoneEditText
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , android.widget.ImageView backImage
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , android.widget.TextView tvSsoInfoTitle
        , android.widget.TextView tvSsoTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.phoneEditText = phoneEditText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.backImage = backImage;
        this.phoneInputLayout = phoneInputLayout;
        this.tvSsoInfoTitle = tvSsoInfoTitle;
        this.tvSsoTitle = tvSsoTitle;
    }

}
