/*
 * Turns a SOAP call's numeric status code into a user-facing alert, with the status codes defined
 * as constants. setResult checks connectivity first, then picks a localized message from the code
 * and, for some codes, from the response's statusDesc text read through getStatusDesc. Each call
 * shows at most one dialog through MusicAlertDialog.
 */
package com.melveren.muzik.webservice;

import android.content.Context;
import android.text.TextUtils;

import com.melveren.muzik.R;
import com.melveren.muzik.main.MusicAlertDialog;
import app.util.DeviceUtils;

import org.ksoap2.serialization.SoapObject;

/**
 * 
 * SOAP operation result codes
 * 
 * */
public class SoapResult {

	public final static int INTERNAL_ERROR = 500;
	public final static int INVALID_PARAMETER = 400;
	public final static int SESSION_KEY_ERROR = 504;
	public final static int SESSION_TIMEOUT = 505;
	public final static int SUCCESS = 200;
	public final static int AUTHENTICATION_ERROR = 503;
	public final static int NULL_ERROR = -1;
	public final static int NOT_ALLOWED_IP = 507;

	/**
	 * Get error description from SOAP response
	 */
	public static String getStatusDesc(SoapObject soapResponse) {

		// Starts empty so callers can use equals and contains on the result without a null check.
		// It stays empty when the property is absent or reading it throws, including a null
		// response.
		String statusDesc = "";
		try {
			if (soapResponse.hasProperty("statusDesc"))
				statusDesc = soapResponse.getPropertyAsString("statusDesc");
		} catch (Exception e) {

		}

		return statusDesc;

	}

	/**
	 * Set Result of SOAP operations
	 */
	public static void setResult(Context context, SoapObject soapResponse, int soapStatus) {

		// Connectivity is checked before the status code. With no network, only the network
		// message appears, whatever code was passed.
		if (!DeviceUtils.isNetworkAvailable(context)) {
			MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.network_control_msg));
			return;
		}

		// NULL_ERROR (-1) shows the generic unknown-error text. The response is not read here.
		if (soapStatus == NULL_ERROR) {
			MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.ws_unknownerror_msg));
			return;
		}
		// Codes 505 and 504 both lead to the same session-expired message.
		if (soapStatus == SESSION_TIMEOUT) {
			// Session time out
			MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.ws_sessionexpired_msg));

		} else if (soapStatus == SESSION_KEY_ERROR) {
			// Session time out
			MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.ws_sessionexpired_msg));

		} else if (soapStatus == INTERNAL_ERROR) {
			// Internal error
			String statusMessage = getStatusDesc(soapResponse);
			// These are exact, case-sensitive matches on the server text. A different wording
			// falls through to the generic server-error message.
			if (statusMessage.equals("Maximum playlist limit reached")) {
				MusicAlertDialog.showMessage(context,
						context.getResources().getString(R.string.ws_moslistnum_msg));
			} else if (statusMessage.equals("Playlist name exists")) {
				MusicAlertDialog.showMessage(context,
						context.getResources().getString(R.string.ws_samelistname_msg));
			} else {
				MusicAlertDialog.showMessage(context,
						context.getResources().getString(R.string.ws_servererror_msg));
			}

		} else if (soapStatus == AUTHENTICATION_ERROR) {
			String statusMessage = getStatusDesc(soapResponse);
			if (statusMessage.equals("Invalid username or password")) {

				MusicAlertDialog.showMessage(context,
						context.getResources().getString(R.string.ws_connectionerror_msg));

			} else {
				// For any other authentication failure, the server's statusDesc is shown as is. It
				// may be empty.
				MusicAlertDialog.showMessage(context, statusMessage);
			}

		} else if (soapStatus == NOT_ALLOWED_IP) {

			MusicAlertDialog.showMessage(context, context.getResources().getString(R.string.ws_not_allowd_ip));
			
			
		} 
		else if(soapStatus == 510){
			        MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.ws_unknownerror_msg));
		}
		
		else if (soapStatus == INVALID_PARAMETER) {

			// check Message
			String statusMessage = getStatusDesc(soapResponse);

			// The first check needs an exact match, while the later ones only need the text to
			// contain the phrase. The first matching branch wins.
			if (statusMessage.equals("serialNo should be 16 digit")) {
				MusicAlertDialog.showMessage(context, context.getResources().getString(R.string.ws_seri_no_msg));
			} else if (statusMessage.contains("User has been applied immediately")) {
				MusicAlertDialog.showMessage(context,
						context.getResources().getString(R.string.ws_active_buy_package));
			} else if (statusMessage.contains("invalid pin")) {
				MusicAlertDialog.showMessage(context, context.getResources().getString(R.string.ws_invalid_pin));
			} else if (statusMessage.contains("No playlist found")) {
				MusicAlertDialog.showMessage(context, context.getResources().getString(R.string.list_empty_msg));

			}

			else {
				// Unmatched text is shown directly, unless it is empty. For example, "" gives the
				// unknown-error string.
				MusicAlertDialog.showMessage(context,
						TextUtils.isEmpty(statusMessage) ? context.getResources().getString(R.string.ws_unknownerror_msg):statusMessage);

			}

		} else { // all others considered as invalid user operation

			// Any code not handled above reaches this branch, and that includes SUCCESS (200).
			MusicAlertDialog.showMessage(context,
					context.getResources().getString(R.string.ws_invaliduser_msg));

		}

	}

}
