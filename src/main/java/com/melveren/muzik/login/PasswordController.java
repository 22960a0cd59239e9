/*
 * Colours four password-rule hints while a password is checked. Each hint turns azure when its
 * rule holds and white_t when it does not. The constructor binds the hint TextViews from the given
 * view, and control() re-evaluates all four rules from scratch on each call.
 */
package com.melveren.muzik.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.utils.PwdValid;

public class PasswordController {

    public TextView pswrdCharSizeTView;
    public TextView pswrdLetterCharTView;
    public TextView pswrdNumberCharTView;
    public TextView turkishCharTView;
    public Context context;

    public PasswordController(Context context, View view) {
        this.context = context;
        pswrdCharSizeTView = (TextView) view.findViewById(R.id.tv_character_size);
        pswrdLetterCharTView = (TextView) view.findViewById(R.id.tv_letter_character);
        pswrdNumberCharTView = (TextView) view.findViewById(R.id.tv_number_character);
        turkishCharTView = (TextView) view.findViewById(R.id.tv_turkish_character);
    }


    public void control(String password) {
        // Colours are resolved on each call from the context given to the constructor.
        int accent = ContextCompat.getColor(context, R.color.azure);
        int text_color = ContextCompat.getColor(context, R.color.white_t);

        if (PwdValid.isCharacterSizeValid(password)) {
            pswrdCharSizeTView.setTextColor(accent);
        } else {
            pswrdCharSizeTView.setTextColor(text_color);
        }

        if (PwdValid.hasLetter(password)) {
            pswrdLetterCharTView.setTextColor(accent);
        } else {
            pswrdLetterCharTView.setTextColor(text_color);
        }
        if (PwdValid.hasNumber(password)) {
            pswrdNumberCharTView.setTextColor(accent);
        } else {
            pswrdNumberCharTView.setTextColor(text_color);
        }
        // This check is inverted: the Turkish-character hint is met when the password has no
        // Turkish characters.
        if (!PwdValid.hasTurkishChars(password)) {
            turkishCharTView.setTextColor(accent);
        } else {
            turkishCharTView.setTextColor(text_color);
        }
    }
}
