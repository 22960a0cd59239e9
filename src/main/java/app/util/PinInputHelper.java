/*
 * Collects every EditText under a container, in child order, as the boxes of a code, and gives
 * each box a watcher that moves focus forward and checks whether the code is complete.
 * setContainer must run before fillCode or checkComplete can do anything, and setCallback must run
 * before the last box fills for the code to be delivered. getInstance builds a new helper on every
 * call, so no state is shared between screens.
 */
package app.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the one-character boxes of a verification code: typing moves to the next box, and once
 * every box holds a character the code goes to the callback.
 */
public class PinInputHelper {
    public interface OnCodeCompleteListener {
        void onCodeComplete(String code);
    }

    public final Activity activity;
    /**
     * Kept in depth-first order, which decides which box counts as the next one.
     */
    public final List<EditText> boxes = new ArrayList<>();
    public OnCodeCompleteListener callback;

    public PinInputHelper(Activity activity) {
        this.activity = activity;
    }

    public static PinInputHelper getInstance(Activity activity) {
        return new PinInputHelper(activity);
    }

    public void setContainer(ViewGroup container) {
        // Starting from an empty list keeps each index in line with the new container's boxes.
        boxes.clear();
        collect(container);
        for (int i = 0; i < boxes.size(); i++) {
            // A final copy of the loop index, because the watcher needs its own box's position.
            final int index = i;
            boxes.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box gained text and is not the last; clearing a
                    // box leaves focus where it is.
                    if (s.length() > 0 && index + 1 < boxes.size()) boxes.get(index + 1).requestFocus();
                    checkComplete();
                }
            });
        }
    }

    public void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // An EditText is taken as a box and not searched further; any other ViewGroup is
            // descended into.
            if (child instanceof EditText) boxes.add((EditText) child);
            else if (child instanceof ViewGroup) collect((ViewGroup) child);
        }
    }

    public void setCallback(OnCodeCompleteListener callback) {
        this.callback = callback;
    }

    public void fillCode(String code) {
        if (code == null) return;
        // Stops at the shorter of the box count and the code length: with four boxes and "12",
        // only the first two are filled. Each setText fires that box's watcher, so focus moves
        // along and checkComplete runs after every box.
        for (int i = 0; i < boxes.size() && i < code.length(); i++) {
            boxes.get(i).setText(String.valueOf(code.charAt(i)));
        }
    }

    public void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Any empty box ends the check with no callback; a box's whole text is appended, so it
            // may add more than one character.
            if (box.getText().length() == 0) return;
            code.append(box.getText());
        }
        // With no boxes the loop never returns early, so the isEmpty test keeps an empty code from
        // being reported.
        if (!boxes.isEmpty() && callback != null) callback.onCodeComplete(code.toString());
    }
}
