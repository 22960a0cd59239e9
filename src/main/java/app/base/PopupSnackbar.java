/*
 * Shows a long-duration snackbar whose default content is covered by an inflated layout holding
 * the message and an icon.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.melveren.muzik.R;

public class PopupSnackbar {

    public static void showInfoPopup(boolean isPositive, String msg, Activity act, View view) {
        // The empty text leaves the built-in message blank, since the custom view carries the
        // text.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        LayoutInflater inflater = act.getLayoutInflater();
        @SuppressLint("InflateParams") View snackbarView = inflater.inflate(R.layout.info_popup_bottom, null);
        TextView tv = snackbarView.findViewById(R.id.info_popup_bottom_tv);
        tv.setText(msg);

        final ImageView imageView = snackbarView.findViewById(R.id.info_popup_bottom_iv);
        // A positive popup keeps the icon set in the layout, and only a negative one swaps it.
        if (!isPositive) {
            imageView.setImageResource(R.drawable.info_popup_negative_icon);
        }
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0, 0, 0, 0);

        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);

        // Inserted at index 0 with padding and background stripped, so the custom view draws first
        // and edge to edge.
        snackbarLayout.addView(snackbarView, 0);
        snackbar.show();
    }

}
