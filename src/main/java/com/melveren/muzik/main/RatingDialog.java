/*
 * Shows a centered star-rating popup with no title and sends its three buttons through one shared
 * click listener. The host activity must implement RatingListener: onAttach casts the host to it
 * and onDetach clears it. A rating of 1 to 3 asks the host for feedback. A rating of 4 or 5
 * records the rating as done in SessionManager and opens the app's store page. The deny and close
 * buttons both record it as not done. onCreateView wires the stars and buttons, and onStart
 * centers the window once the dialog exists.
 */
package com.melveren.muzik.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.base.SessionManager;

import com.melveren.muzik.R;

public class RatingDialog extends DialogFragment {

    public RatingListener listener;
    public RatingBar ratingBar;
    /**
     * Static, so every instance shares it and it outlives the dialog; onRatingChanged overwrites
     * it on each star change.
     */
    public static float rating;

    public interface RatingListener {
        void onFeedbackRequested(Boolean isFeedback);
    }

    /*
    Butonları handle etmek için tanımlanan unified olarak kullanılacak listener.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any exception thrown in a branch is printed and swallowed, so a failing click never
            // reaches the host.
            try {
                switch (v.getId()) {
                    // Deny and close behave the same way: they dismiss the popup and mark the
                    // rating as not done.
                    case R.id.tv_rating_deny:
                        dismiss();
                        SessionManager.getInstance(getContext()).setRatingDone(false);
                        break;
                    case R.id.tv_rating_ok:
                        // Reads the bar itself at click time; 0 means no star was touched.
                        float rating = ratingBar.getRating();
                        if (rating == 0) {
                            //puan yıldızlarına tıklanmamışsa
                            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                            builder1.setTitle("Bilgi");
                            builder1.setMessage("Puan girmelisiniz.");
                            builder1.setPositiveButton("Tamam", (dialogInterface, i) -> {
                                dismissAlert(dialogInterface, i);
                            });
                            // The warning opens over this dialog without dismissing it, so the
                            // user can still pick stars.
                            builder1.show();
                        } else if (rating <= 3) {
                            //puan 1-2-3 ise
                            RatingDialog.this.listener.onFeedbackRequested(true);
                            ratingBar.setRating(0);
                            RatingDialog.this.dismiss();

                        } else {
                            //puanı 4-5 ise marketi aç
                            String appPackageName = getActivity().getPackageName();
                            // The flag is set before the store is opened, so it stays set even if
                            // both store intents fail.
                            SessionManager.getInstance(getContext()).setRatingDone(true);
                            try {
                                // The market: scheme needs a store app to handle it. Without one,
                                // ActivityNotFoundException falls back to the web page for the
                                // same package name. If that also fails, the outer catch swallows
                                // it and dismiss is skipped.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            dismiss();
                        }
                        break;
                    case R.id.ic_rating_close_button:
                        dismiss();
                        SessionManager.getInstance(getContext()).setRatingDone(false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a ClassCastException when the host does not implement
            // RatingListener, so the click handler can call the listener without a type check.
            this.listener = (RatingListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Error: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.rate_popup, container, false);
        // Removing the title and making the window background transparent lets the layout's own
        // shape form the whole visible popup.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView telNoModify_tv = rootView.findViewById(R.id.tv_rating_deny);
        TextView rateNow_tv = rootView.findViewById(R.id.tv_rating_ok);
        ImageView closeBtn_iv = rootView.findViewById(R.id.ic_rating_close_button);

        ratingBar = rootView.findViewById(R.id.ratingBar);
        // Every star change, whether by touch or by setRating, is forwarded to the static
        // onRatingChanged.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));

        telNoModify_tv.setOnClickListener(actionClickListener);
        rateNow_tv.setOnClickListener(actionClickListener);
        closeBtn_iv.setOnClickListener(actionClickListener);

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the dialog from holding on to the detached activity.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guard against null dialog
        if (getDialog() == null)
            return;

        // Get the dialog and set a gravity
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    // Keeps the last selected rating for the click handler.
    public static void onRatingChanged (RatingBar ratingBar, float rating, boolean fromUser){
        RatingDialog.rating = rating;
    }

    private void dismissAlert(DialogInterface dialogInterface, int i) {
    }

}
