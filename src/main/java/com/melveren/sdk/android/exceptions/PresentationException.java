/*
 * Checked exception carrying just a message, with a fixed serialization version number.
 */
package com.melveren.sdk.android.exceptions;

public class PresentationException extends Exception {

	public static final long serialVersionUID = -5258937547631513406L;

	public PresentationException(String msg) {
        super(msg);
    }

}
