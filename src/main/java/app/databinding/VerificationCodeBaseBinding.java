package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the verification code screen. Each field is final and is set once from the
 * constructor.
 */
public abstract class VerificationCodeBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final EditText etVerificationCode;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvReSend;
    @NonNull
    public final TextView tvTimer;

    public VerificationCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnContinue
            , EditText etVerificationCode
            , ScrollView sv
            , TextView tvReSend
            , TextView tvTimer
    ) {
        // The local field count is passed through unchanged. VerificationCodeBinding passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.etVerificationCode = etVerificationCode;
        this.sv = sv;
        this.tvReSend = tvReSend;
        this.tvTimer = tvTimer;
    }

}
