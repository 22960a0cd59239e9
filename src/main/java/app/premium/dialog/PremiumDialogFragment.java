/*
 * Shows a centered dialog with no title bar that offers a premium upgrade, with a message taken
 * from the fragment arguments under "msg" and one of two background drawables picked at random.
 * onCreateView inflates the layout, removes the title and makes the window background transparent;
 * onStart centers the window; onViewCreated fills in the text, background and button handlers.
 * Close and cancel only dismiss the dialog, while the premium button dismisses it and then starts
 * PremiumActivity.
 */
package app.premium.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.melveren.muzik.R;
import com.melveren.muzik.premium.activity.PremiumActivity;

import java.util.Random;

import app.base.BaseActivity;

import androidx.core.content.ContextCompat;

public class PremiumDialogFragment extends DialogFragment {

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onPremiumClicked(View v) {
        dismiss();
        startActivity(new Intent(getActivity(), PremiumActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.premium_dialog, container, false);
        // Android requires window features to be requested before the window's content is set, so
        // the title is removed here while the view is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and in that case
        // centering is skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        TextView msg = root.findViewById(R.id.tv_premium_msg);

        ConstraintLayout cl = root.findViewById(R.id.cl_premium_dialog);

        ImageButton btn_close = root.findViewById(R.id.btn_dismiss_dialog);

        Random r = new Random();
        // The drawable is loaded through the static BaseActivity.instance rather than through this
        // fragment's own context.
        BaseActivity activity = BaseActivity.instance;
        // nextInt(2) yields 0 or 1, which indexes one of the two backgrounds below.
        int i1 = r.nextInt(2 - 0) + 0;
        int[] drawables = {R.drawable.bg_offline_image, R.drawable.bg_offline_image_second};
        Drawable drawable_bg = ContextCompat.getDrawable(activity, drawables[i1]);
        cl.setBackground(drawable_bg);

        // The arguments must be present, or getString throws; a missing "msg" key gives null,
        // which the TextView shows as empty text.
        Bundle bundle = getArguments();
        String res = bundle.getString("msg");
        msg.setText(res);

        TextView btn_cancel = root.findViewById(R.id.btn_cancel);
        TextView btn_premium = root.findViewById(R.id.btn_premium);

        btn_close.setOnClickListener(this::onCloseClicked);
        btn_cancel.setOnClickListener(this::onCancelClicked);
        btn_premium.setOnClickListener(this::onPremiumClicked);
    }
}
