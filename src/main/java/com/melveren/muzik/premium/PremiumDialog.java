/*
 * Dialog that shows a message passed under MSG and offers to cancel or to go to the premium
 * screen. onCreateView removes the title bar, makes the window background transparent and binds
 * both buttons to one click listener. onStart then sizes the window and pins it to the bottom of
 * the screen. Choosing premium dismisses the dialog before starting PremiumActivity.
 */
package com.melveren.muzik.premium;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import app.util.DeviceUtils;

/**
 * Premium üyeliğe yönlendiren mesaj dialogu.
 */
public class PremiumDialog extends DialogFragment {

    /**
     * Argument key for the message text; getArguments() is read directly, so the dialog has to be
     * created with a Bundle.
     */
    public static final String MSG = "msg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Premium dialog layouts
        View layout = inflater.inflate(R.layout.premium_dialog,
                container, false);

        // Remove default title view
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only the inflated layout is drawn instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView msgText = layout.findViewById(R.id.tv_premium_msg);
        msgText.setText(getArguments().getString(MSG));

        // Define premium related views
        final TextView cancelButton = layout.findViewById(R.id.btn_cancel);
        final TextView premiumButton = layout.findViewById(R.id.btn_premium);

        // Set onclick listeners of premium views
        cancelButton.setOnClickListener(clickListener);
        premiumButton.setOnClickListener(clickListener);

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing happens in onStart, once the dialog is shown and its window exists; the host must
        // be a BaseActivity, because of the cast that follows.
        if (getDialog() == null) return;

        //Resizing pop window
        BaseActivity context = (BaseActivity) getActivity();

        float scale = DeviceUtils.getDensity(context);

        int height = (int) context.getResources().getDimension(R.dimen.premium_dialog_height);
        int width = (int) context.getResources().getDimension(R.dimen.premium_dialog_width);

        // Caps the width at the screen width minus 30 dp, while the height stays as defined. For
        // example, a 720 px screen at density 2.0 allows 660 px, so a 700 px dimension is cut to
        // 660.
        int max_width = (int) (DeviceUtils.getScreenWidth(context) - 30 * scale);

        if(width > max_width) width = max_width;

        getDialog().getWindow().setLayout(width, height);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any exception from dismissing or starting the activity is printed and not rethrown.
            try {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        dismiss();
                        break;
                    case R.id.btn_premium:
                        dismiss();
                        startActivity(new Intent(getActivity(), PremiumActivity.class));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
