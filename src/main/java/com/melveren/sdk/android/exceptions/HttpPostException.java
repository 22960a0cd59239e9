/*
 * Checked exception that holds only a message string, with a fixed serialization version.
 */
package com.melveren.sdk.android.exceptions;

public class HttpPostException extends Exception {

	public static final long serialVersionUID = -2032262516521325829L;

	public HttpPostException(String msg) {
        super(msg);
    }

}
