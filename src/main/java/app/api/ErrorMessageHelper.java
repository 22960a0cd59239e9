/*
 * showError computes the text with getErrorMessage and shows it in an alert. getErrorMessage
 * checks connectivity first, then picks a string resource by statusCode, refining 400, 500 and 503
 * by matches on statusDesc.
 */
package app.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import app.util.DeviceUtils;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;

/**
 * Maps the statusCode and statusDesc of a failed REST answer to the message shown to the user, as
 * the SOAP layer's SoapResult does for its answers.
 */
public class ErrorMessageHelper {

    public static final int INTERNAL_ERROR = 500;
    public static final int INVALID_PARAMETER = 400;
    /**
     * 504 and 505 equal the session codes in ResultCodes, which ApiRequest retries once through
     * re-login before a listener sees them.
     */
    public static final int SESSION_KEY_ERROR = 504;
    public static final int SESSION_TIMEOUT = 505;
    public static final int AUTHENTICATION_ERROR = 503;
    /**
     * The code ApiRequest passes when no answer came or its statusCode could not be read.
     */
    public static final int NULL_ERROR = -1;
    public static final int NOT_ALLOWED_IP = 507;

    /**
     * The server's statusDesc, or "" when the answer has none.
     */
    public static String getErrorDescription(JsonObject response) {
        // JSON null is tested separately because Gson's getAsString on a JSON null throws.
        if (response != null && response.has("statusDesc") && !response.get("statusDesc").isJsonNull())
            return response.get("statusDesc").getAsString();
        return "";
    }

    /**
     * The message is computed even when the context cannot show a dialog.
     */
    public static void showError(Context context, JsonObject response, int statusCode) {
        show(context, getErrorMessage(context, response, statusCode));
    }

    static String getErrorMessage(Context context, JsonObject response, int statusCode) {
        // Connectivity comes first: an offline device always gets the network message.
        if (!DeviceUtils.isNetworkAvailable(context))
            return context.getString(R.string.network_control_msg);
        String statusMessage = getErrorDescription(response);
        // Example: 404 is not a listed case, so it falls through to default.
        switch (statusCode) {
            case NULL_ERROR:
            // 510 gets the same generic message as a missing answer.
            case 510:
                return context.getString(R.string.ws_unknownerror_msg);
            case SESSION_TIMEOUT:
            case SESSION_KEY_ERROR:
                return context.getString(R.string.ws_sessionexpired_msg);
            case INTERNAL_ERROR:
                // Example: 500 with "Playlist name exists" gives ws_samelistname_msg, and any
                // other 500 text gives ws_servererror_msg.
                if (statusMessage.equals("Maximum playlist limit reached"))
                    return context.getString(R.string.ws_moslistnum_msg);
                if (statusMessage.equals("Playlist name exists"))
                    return context.getString(R.string.ws_samelistname_msg);
                return context.getString(R.string.ws_servererror_msg);
            case AUTHENTICATION_ERROR:
                if (statusMessage.equals("Invalid username or password"))
                    return context.getString(R.string.ws_connectionerror_msg);
                // Any other 503 shows the server's statusDesc unchanged.
                return statusMessage;
            case NOT_ALLOWED_IP:
                return context.getString(R.string.ws_not_allowd_ip);
            case INVALID_PARAMETER:
                // The first test is an exact match, the rest are substring tests in this order.
                if (statusMessage.equals("serialNo should be 16 digit"))
                    return context.getString(R.string.ws_seri_no_msg);
                // Substring tests match the phrase anywhere, so a statusDesc such as "invalid
                // pin." still gives ws_invalid_pin.
                if (statusMessage.contains("User has been applied immediately"))
                    return context.getString(R.string.ws_active_buy_package);
                if (statusMessage.contains("invalid pin"))
                    return context.getString(R.string.ws_invalid_pin);
                if (statusMessage.contains("No playlist found"))
                    return context.getString(R.string.list_empty_msg);
                // The server's text is shown when present, otherwise the generic unknown-error
                // message.
                return TextUtils.isEmpty(statusMessage) ? context.getString(R.string.ws_unknownerror_msg) : statusMessage;
            default:
                // Every other code is an invalid user operation.
                return context.getString(R.string.ws_invaliduser_msg);
        }
    }

    /**
     * A dialog needs an activity window, so other contexts show nothing.
     */
    private static void show(Context context, String message) {
        // A finishing activity is skipped too, so no dialog opens on a window that is closing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
