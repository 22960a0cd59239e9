/*
 * Shows a long-duration snackbar whose stock content is covered by a custom layout. That layout
 * holds a localized message chosen by activation status code, with a negative icon on failure.
 * `messageFor` maps the code to a string resource, and `showSnackbar` inflates the layout, fills
 * it and attaches it to the snackbar's view.
 */
package app.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.melveren.muzik.R;

public class PromotionSnackbar {

    /**
     * Shared static, overwritten on each `messageFor` call, so it always holds the last message
     * produced.
     */
    public static String message = "";

    /**
     * Maps a status code to a string resource. For example, 800, 802 and 803 all give the
     * invalid-code text, 200 gives the verified text, and any unlisted code, such as 404, falls
     * back to the generic promotion error. The activity supplies the resources, so it must not be
     * null.
     */
    public static String messageFor(int statusCode, Activity activity){
        switch (statusCode){
            case 253:{
                message = activity.getResources().getString(R.string.credit_start_date_not_yet_arrived);
                break;
            }
            case 211:{
                message = activity.getResources().getString(R.string.promotion_credit_not_found_in_db);
                break;
            }
            case 203:{
                message = activity.getResources().getString(R.string.credit_expired);
                break;
            }
            case 205:{
                message = activity.getResources().getString(R.string.user_already_loaded_credit);
                break;
            }
            case 109:{
                message = activity.getResources().getString(R.string.promotion_forbidden_for_this_user);
                break;
            }
            case 800:{
                message = activity.getResources().getString(R.string.invalid_promotion_code);
                break;
            }
            case 802:{
                message = activity.getResources().getString(R.string.invalid_promotion_code);
                break;
            }
            case 803:{
                message = activity.getResources().getString(R.string.invalid_promotion_code);
                break;
            }
            case 200:{
                message = activity.getResources().getString(R.string.promotion_code_verified_msg);
                break;
            }
            case 801:{
                message = activity.getResources().getString(R.string.promotion_code_used_before);
                break;
            }
            case 804:{
                message = activity.getResources().getString(R.string.error_occured_during_operation);
                break;
            }
            case 501:{
                message = activity.getResources().getString(R.string.entered_info_not_defined_in_system);
                break;
            }
            case 400:{
                message = activity.getResources().getString(R.string.missing_parameter);
                break;
            }
            case 500:{
                message = activity.getResources().getString(R.string.system_error);
                break;
            }
            case 51:{
                message = activity.getResources().getString(R.string.incorrect_data_entry);
                break;
            }
            case 1:{
                message = activity.getResources().getString(R.string.unsuccessful_now_try_again_later);
                break;
            }
            default:{
                message = activity.getResources().getString(R.string.promotion_code_error_msg);
                break;
            }
        }
        return message;
    }


    /**
     * The snackbar is created with empty text because the inflated view carries the message.
     * LENGTH_LONG sets how long it stays visible.
     */
    public static void showSnackbar(View content, boolean isTransactionOk, int statusCode, Activity activity){
        // create an instance of the Snackbar API:
        Snackbar promoPopup = Snackbar.make(content, "", Snackbar.LENGTH_LONG);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.premium_promotion_code_verified_bottomsheet, null);
        TextView snackbarText = customView.findViewById(R.id.text_promotion_code_verified);
        snackbarText.setText(messageFor(statusCode,activity));

        ImageView promoImg = customView.findViewById(R.id.iv_promotion_verified);

        // On success the layout's own icon is kept, and only failure swaps in the negative icon.
        if(!isTransactionOk)
            promoImg.setImageResource(R.drawable.info_popup_negative_icon);

        // add the custom view to the snackbar's layout:
        Snackbar.SnackbarLayout promoLayout = (Snackbar.SnackbarLayout) promoPopup.getView();
        // Zero padding and a transparent background leave only the custom view visible. Inserting
        // at index 0 places it before the snackbar's built-in content.
        promoLayout.setPadding(0,0,0,0);
        promoLayout.setBackgroundColor(Color.TRANSPARENT);
        promoLayout.addView(customView, 0);
        promoPopup.show();
    }
}
