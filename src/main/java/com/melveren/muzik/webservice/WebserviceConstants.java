/*
 * Supplies fixed SOAP endpoint values and credentials, plus a session cookie built from the
 * logged-in user.
 */
package com.melveren.muzik.webservice;

import com.melveren.muzik.models.Login;

public class WebserviceConstants {

	public final static String PREPROD_URL = "http://203.0.113.15/TTMuzikWS/services/TTMuzikFuncsPort";

	public static String getNamespace() {

		return "http://funcs.example/wsdl/";

	}

	public static String getSoapUserName() {

		return "ttm_android";

	}

	public static String getSoapPassword() {

		return "YOUR_SOAP_PASSWORD";

	}

	public static String getJSessionID() {

		// Builds a cookie header value from the current login's session id. For example, id abc
		// gives "JSESSIONID=abc;".
		return "JSESSIONID=" + Login.getInstance().getUserInfo().getSessionId() + ";";

	}

	public static String getHostUrl() {

		return "ws.example";

	}

	public static String getPath() {

		return "/TTMuzikWS/services/TTMuzikFuncsPort";

	}

}
