/*
 * Checked exception that holds only a message, with a fixed serialization version.
 */
package com.melveren.sdk.android.exceptions;

public class HttpGetException extends Exception {

	public static final long serialVersionUID = 4810341880898497514L;

	public HttpGetException(String msg) {
        super(msg);
    }

}
