/*
 * Shows a title and a message taken from the fragment arguments, with the title set in the bold
 * font.
 */
package app.auth;

import app.databinding.LoginIntroBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

public class MessageFragment extends ListenerFragment {

    /**
     * The arguments must hold strings under these keys. A missing key leaves the matching text
     * view empty.
     */
    public static String titleKey = "title";
    public static String messageKey = "msg";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginIntroBinding binding = LoginIntroBinding.inflate(inflater, container, false);

        // getArguments() must not be null here, or this throws.
        String title = getArguments().getString(MessageFragment.titleKey);
        String message = getArguments().getString(MessageFragment.messageKey);
        Typeface boldFont = ResourcesCompat.getFont(requireContext(), R.font.poppins_bold);
        binding.tvTitle.setTypeface(boldFont);
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);

        return binding.getRoot();
    }

}
