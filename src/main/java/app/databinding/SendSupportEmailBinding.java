/*
 * Holds the views of the support email screen and inflates fragment_send_support_email into a
 * binding of this type. inflate() forwards to inflateWithComponent() with the default component.
 * That method inflates with no parent and without attaching, then casts the result, so a layout
 * bound to another class throws ClassCastException. Unlike ClipSongDetailBinding, this class
 * stores the root ScrollView as one of its own fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SendSupportEmailBinding extends ViewDataBinding {

    public final TextView btnSendSupportEmail;

    public final TextInputEditText etMsg;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final ImageButton imgBackContactUs;

    public final ScrollView rootScroll;

    /**
     * The subclass fills this field from the spinner_message_type id, so the field name and the
     * layout id differ.
     */
    public final AutoCompleteTextView actvMessageType;

    public final TextView textViewPromotionCode;

    public final TextInputLayout tlMsg;

    public final TextInputLayout tlSpinner;

    public final TextView tvContactUsTitle;

    public final TextView tvSubjectTitle;

    /**
     * Every view is stored as given, with no null checks. The order is fixed by this signature, so
     * the subclass must pass its slot values in the same order.
     */
    public SendSupportEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSendSupportEmail, TextInputEditText etMsg, Guideline guidelineLeft, Guideline guidelineRight, ImageButton imgBackContactUs, ScrollView rootScroll, AutoCompleteTextView actvMessageType, TextView textViewPromotionCode, TextInputLayout tlMsg, TextInputLayout tlSpinner, TextView tvContactUsTitle, TextView tvSubjectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendSupportEmail = btnSendSupportEmail;
        this.etMsg = etMsg;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imgBackContactUs = imgBackContactUs;
        this.rootScroll = rootScroll;
        this.actvMessageType = actvMessageType;
        this.textViewPromotionCode = textViewPromotionCode;
        this.tlMsg = tlMsg;
        this.tlSpinner = tlSpinner;
        this.tvContactUsTitle = tvContactUsTitle;
        this.tvSubjectTitle = tvSubjectTitle;
    }

    public static SendSupportEmailBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SendSupportEmailBinding inflateWithComponent(LayoutInflater inflater, Object _bindingComponent) {
        return (SendSupportEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_support_email, null, false, _bindingComponent);
    }
}
