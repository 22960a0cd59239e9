/*
 * Full-screen dialog that shows the notification alert layout through view binding. The "not now"
 * view dismisses it. The open button sends an empty message with code 0 to the supplied Handler,
 * or dismisses the dialog when no handler was given.
 */
package session;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melveren.muzik.R;

import app.base.BaseActivity;

import app.databinding.LayoutNotificationAlertBinding;

public class FullScreenDialog extends Dialog {

    public Handler handler;
    public BaseActivity listener;
    public LayoutNotificationAlertBinding binding;

    public FullScreenDialog(Context context, BaseActivity listener, Handler handler) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        this.handler = handler;
    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void onActionClick(View view){
        // With a handler present, the dialog is not dismissed here.
        if (handler != null)
            handler.sendEmptyMessage(0);
        else dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutNotificationAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView so that the window stretches to the full screen instead of
        // wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final FullScreenDialog currentInstance = this;

        binding.tvNotificationAlertNotNow.setOnClickListener(view -> currentInstance.onCloseClick(view));
        binding.btnNotificationOpen.setOnClickListener(view -> currentInstance.onActionClick(view));
    }
}
