/*
 * Shows a centred popup that announces the premium period tied to an activation key, and on accept
 * sends the key to the epins-apply endpoint and reports the outcome. `show` stores the activity in
 * the static `currentActivity`, and every later step reads it: inflating, posting the popup, and
 * the callback's `getActivity`. So `show` must run before the rest. `showPopupForPeriod` turns a
 * short period code into a label, `showDurationPopup` builds the popup, and `acceptPromotion`
 * sends the request. `activationCallback` then shows a snackbar, refreshes user packages and logs
 * analytics.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.text.HtmlFormatter;
import tracking.Analytics;
import app.user.UserProfile;
import app.util.AdjustEvents;
import app.util.ConfigFlags;
import app.util.DeviceUtils;
import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;

public class ActivationCodeHelper {
    /**
     * Static and shared: it always holds the activity from the latest `show` call, and the
     * callback uses whichever activity is stored when the response arrives.
     */
    public static Activity currentActivity = null;

    public static Activity getActivity(){
        return currentActivity;
    }

    /**
     * The activity must be stored before the popup is built, because `showDurationPopup` inflates
     * and posts through `currentActivity`.
     */
    public static void show(Activity activity, String activationKey, String period){
        currentActivity = activity;
        showPopupForPeriod(activationKey,period);
    }

    public static void showPopupAtCenter(PopupWindow popupWindow, View view){
        // Gravity.CENTER with zero offsets places the popup in the middle of the given view's
        // window. The root view is used as the anchor.
        popupWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Returning true consumes the touch. The popup closes on the first touch event it gets,
     * normally the finger going down, rather than waiting for a full click.
     */
    public static boolean dismissOnCancelTouch(PopupWindow popupWindow, View v, MotionEvent m){
        popupWindow.dismiss();
        return true;
    }


    public static boolean dismissOnCloseTouch(PopupWindow popupWindow, View v, MotionEvent m){
        popupWindow.dismiss();
        return true;
    }

    /**
     * Returning true makes touches on the popup's own background do nothing instead of falling
     * through.
     */
    public static boolean consumeTouch(View v, MotionEvent m){
        return true;
    }

    /**
     * The request runs against `currentActivity` and reports to the shared `activationCallback`.
     * With the dialog shown and not cancelable, the user is blocked until a response arrives. The
     * popup is dismissed right after sending, without waiting for the result. The key goes in the
     * third argument of the request body, and the first two are sent empty.
     */
    public static void acceptPromotion(String etActivationKey, PopupWindow popupWindow, View v){
        ApiRequest request = new ApiRequest(currentActivity, activationCallback);
        JsonObject apiRequest = RequestBodies.activationRequest("","",etActivationKey);
        request.setShowDialog(true);
        request.setCancelable(false);
        request.request(apiRequest, ApiEndpoints.epinsApply);
        popupWindow.dismiss();
    }

    /**
     * One static listener serves every request. Each method looks up the activity through
     * `getActivity` when it runs, not when the request was sent.
     */
    public static ResultListener activationCallback = new ResultListener() {
        public static void trackSuccess() {
            ObsalioEventManager.sendNewPremiumEvent("Aktivasyon Kodu", "SUCCESS", "200");
        }
        @Override
        public void success(JsonObject jsonObject) {
            // Status 200 makes `PromotionSnackbar` show the verified message and keep the positive
            // icon. Packages are then reloaded with auto-update turned on.
            PromotionSnackbar.showSnackbar(getActivity().findViewById(android.R.id.content),true,200,getActivity());
            UserPackagesLoader userPackagesLoader = UserPackagesLoader.getInstance(getActivity());
            userPackagesLoader.setAutoUpdate(true);
            userPackagesLoader.fetchUserPackages();
            // The premium event is sent 2000 ms later on the Looper of the thread running this
            // callback.
            new Handler().postDelayed(() -> trackSuccess(), 2000);
            UserProfile userProfile = new UserProfile();
            userProfile.setUserType("premium");
            Obsalio.updateUser(userProfile);
            Bundle bundleSucces = new Bundle();
            bundleSucces.putString("Premium_Gecis", "AktivasyonKodu");
            bundleSucces.putString("Result", "Success");
            Analytics.tracker.logEvent(getActivity(), "Premiuma_Gecis", bundleSucces);
            ConfigFlags.isEnabled();
            AdjustEvents.trackEventFour();
        }

        @Override
        public void fail(JsonObject jsonObject, int statusCode) {
            // The status code selects the message, for example 801 gives the "used before" text,
            // and the negative icon is shown.
            PromotionSnackbar.showSnackbar(getActivity().findViewById(android.R.id.content),false,statusCode,getActivity());
            String statusDesc = "";

            // `statusDesc` stays empty when the body is null or has no `statusDesc` field.
            if(jsonObject != null && jsonObject.has("statusDesc"))
                statusDesc = jsonObject.get("statusDesc").getAsString();

            ObsalioEventManager.sendPremiumErrorEvent(DeviceUtils.getNetworkType(getActivity()),statusDesc,"",String.valueOf(statusCode));
            Bundle bundleFailed = new Bundle();
            bundleFailed.putString("Premium_Gecis", "AktivasyonKodu");
            bundleFailed.putString("Result", "Failed");
            Analytics.tracker.logEvent(getActivity(), "Premiuma_Gecis", bundleFailed);

        }
    };

    /**
     * Inflating with a null parent means the layout root's own layout params are ignored. The
     * popup wraps its content and is created non-focusable.
     */
    public static void showDurationPopup(String activationKey, String duration) {

        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        View popupView = inflater.inflate(R.layout.new_app_exist_user_promotion_popup, null);

        TextView cancelBtn = popupView.findViewById(R.id.tv_promotion_popup_cancel_btn);
        TextView acceptBtn = popupView.findViewById(R.id.tv_promotion_popup_accept_btn);
        ImageView closeImg = popupView.findViewById(R.id.img_promotion_popup_close_x);

        TextView durationInfo = popupView.findViewById(R.id.tv_promotion_duration_info);
        // `duration` is already a display label such as "3 Aylık", and it is shown in bold.
        durationInfo.setText(HtmlFormatter.fromHtml(String.format("<b> %s </b> Premium üyeliğinizi\n\naktif ettiniz.", duration),0));

        ImageView durationImage = popupView.findViewById(R.id.iv_promotion_duration);

        // The image is picked by label: "1 Aylık" and "1 Yıllık" share the same image. A label
        // outside this list keeps the layout's default image.
        if(duration.equals("1 Aylık") || duration.equals("1 Yıllık")){
            durationImage.setImageResource(R.drawable.one_xhdpi);
        }
        else if(duration.equals("3 Aylık")){
            durationImage.setImageResource(R.drawable.three_xhdpi);
        }
        else if(duration.equals("6 Aylık")){
            durationImage.setImageResource(R.drawable.six_xhdpi);
        }
        else if(duration.equals("9 Aylık")){
            durationImage.setImageResource(R.drawable.nine_xhdpi);
        }
        else if(duration.equals("12 Aylık")){
            durationImage.setImageResource(R.drawable.twelve_xhdpi);
        }


        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);

        // Showing is posted to the root view's queue, so it runs after the current work on the UI
        // thread rather than inside this call.
        currentActivity.findViewById(android.R.id.content).getRootView().post(() -> showPopupAtCenter(popupWindow, popupView));

        cancelBtn.setOnTouchListener((v, m) -> dismissOnCancelTouch(popupWindow,v,m));

        closeImg.setOnTouchListener((v, m) -> dismissOnCloseTouch(popupWindow,v,m));

        acceptBtn.setOnClickListener((v)-> acceptPromotion(activationKey,popupWindow, v));

        popupView.setOnTouchListener((v, m) -> consumeTouch(v,m));
    }

    /**
     * Maps a period code to a label. For example, "12m" gives "12 Aylık" and the twelve image, and
     * "1y" gives "1 Yıllık" and the one image. Any other code shows no popup, and a null code
     * throws from `equals`.
     */
    public static void showPopupForPeriod(String activationKey, String period) {
        if (period.equals("1m"))
            showDurationPopup(activationKey, "1 Aylık");
        else if (period.equals("3m")) {
            showDurationPopup(activationKey, "3 Aylık");
        } else if (period.equals("6m")) {
            showDurationPopup(activationKey, "6 Aylık");
        } else if (period.equals("9m")) {
            showDurationPopup(activationKey, "9 Aylık");
        } else if (period.equals("12m")) {
            showDurationPopup(activationKey, "12 Aylık");
        } else if (period.equals("1y")) {
            showDurationPopup(activationKey, "1 Yıllık");
        }
    }

}
