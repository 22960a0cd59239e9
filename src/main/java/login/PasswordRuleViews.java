/*
 * Keeps a row of password-rule indicators in step with the text typed so far. The constructor
 * finds four icon views and four label views inside a given parent, and updateRules takes the
 * current text and sets each icon to a tick or an empty circle.
 */
package login;

import app.util.InputValidator;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.muzik.R;

public class PasswordRuleViews {

    public Context context;
    public TextView characterText, letterText, numberText, turkishText;
    public ImageView sizeImage, letterImage, numberImage, turkishImage;

    /**
     * All eight views are looked up in parentView, so that layout must contain every id;
     * findViewById returns null for a missing one, and updateRules would then fail on it.
     */
    public PasswordRuleViews(Context context, View parentView) {
        this.context = context;
        sizeImage = parentView.findViewById(R.id.img_character_size);
        letterImage = parentView.findViewById(R.id.img_letter_character);
        numberImage = parentView.findViewById(R.id.img_number_character);
        turkishImage = parentView.findViewById(R.id.img_turkish_character);

        characterText = parentView.findViewById(R.id.tv_character);
        letterText = parentView.findViewById(R.id.tv_letter);
        numberText = parentView.findViewById(R.id.tv_number);
        turkishText = parentView.findViewById(R.id.tv_turkish);
    }


    public void updateRules(String text) {
        if (InputValidator.hasMinimumLength(text)) {
            sizeImage.setBackgroundResource(R.drawable.blue_tick_circle_icon);
        } else {
            sizeImage.setBackgroundResource(R.drawable.empty_circle_icon);
        }

        if (InputValidator.containsLetter(text)) {
            letterImage.setBackgroundResource(R.drawable.blue_tick_circle_icon);
        } else {
            letterImage.setBackgroundResource(R.drawable.empty_circle_icon);
        }

        if (InputValidator.containsDigit(text)) {
            numberImage.setBackgroundResource(R.drawable.blue_tick_circle_icon);
        } else {
            numberImage.setBackgroundResource(R.drawable.empty_circle_icon);
        }

        // This test is inverted: the tick shows when the text contains no Turkish character.
        if (!InputValidator.containsTurkishChar(text)) {
            turkishImage.setBackgroundResource(R.drawable.blue_tick_circle_icon);
        } else {
            turkishImage.setBackgroundResource(R.drawable.empty_circle_icon);
        }
    }
}
