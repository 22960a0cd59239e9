/*
 * Checked exception that carries a message string, with its own fixed serialization version.
 */
package com.melveren.sdk.android.exceptions;

public class InvalidDefinitionException extends Exception {

	public static final long serialVersionUID = 3492003594914662250L;

	public InvalidDefinitionException(String msg) {
        super(msg);
    }

}
