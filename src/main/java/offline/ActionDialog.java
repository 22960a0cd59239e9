/*
 * Shows a full-screen dialog with no title bar. The deny and close buttons only dismiss it. The
 * confirm button hands control to the caller by sending an empty message with what 0 to the
 * supplied Handler, and leaves the dialog open so the Handler side decides whether to dismiss it.
 * When no Handler was given, confirm just dismisses the dialog.
 */
package offline;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melveren.muzik.R;

import app.base.BaseActivity;

import app.databinding.LayoutOfflineFullScreenDialogBinding;

public class ActionDialog extends Dialog {
    public BaseActivity item;
    public Handler handler;
    public LayoutOfflineFullScreenDialogBinding binding;

    public ActionDialog(Context context, BaseActivity item, Handler handler) {
        super(context, R.style.FullScreenDialog);
        this.item = item;
        this.handler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutOfflineFullScreenDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        binding.tvAlertDeny.setOnClickListener(this::onCloseClicked);
        binding.tvAlertOk.setOnClickListener(this::onConfirmClicked);
        binding.btnClose.setOnClickListener(this::onBackClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        } else {
            dismiss();
        }
    }

    private void onBackClicked(View view) {
        dismiss();
    }

}
