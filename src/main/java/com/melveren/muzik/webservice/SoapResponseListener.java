/*
 * Callback pair for a request's result; fail may receive a null response with status -1.
 */
package com.melveren.muzik.webservice;

import org.ksoap2.serialization.SoapObject;

public interface SoapResponseListener
{
	void success(SoapObject response);

	void fail(SoapObject response, int responseStatus);
}
