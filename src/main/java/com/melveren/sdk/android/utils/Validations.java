package com.melveren.sdk.android.utils;

/**
 * Text checks of the SDK.
 */
public class Validations {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
