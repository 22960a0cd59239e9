/*
 * Null and zero-length text count alike; a string of spaces has a length above zero, so it is not
 * empty here.
 */
package com.melveren.sdk.android.utils;

/**
 * Input checks; a null or empty text counts as empty.
 */
public class Validations {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
