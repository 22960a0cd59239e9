/*
 * Holds the views of a verification code screen for a subclass to fill: a code EditText, a submit
 * button, resend and timer texts, and the ScrollView around them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationCodeBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final TextView timerText;

    /**
     * Subclasses pass views by position; the two TextViews share a type, so swapping resendText
     * and timerText would compile but bind each to the other's field.
     */
    public VerificationCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
            , EditText codeInput
            , ScrollView sv
            , TextView resendText
            , TextView timerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.sv = sv;
        this.resendText = resendText;
        this.timerText = timerText;
    }

}
