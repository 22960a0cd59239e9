/*
 * Takes the text between the first and second colon of a location string and turns a fixed set of
 * percent-encoded UTF-8 sequences back into Turkish letters.
 */
package com.melveren.sdk.android.utils;

public class WebUtil {

	public static String getAlertText(String location) {
		
        // A location with no colon leaves parts with one element, so the next line throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = location.split(":");
        String result = parts[1];
        
        // Only the listed upper-case escapes are replaced, and any other escape is left as it is.
        // For example, "x:%C3%87ok" gives "Çok".
        result = result.replace("%C4%9E", "Ğ");
        result = result.replace("%C3%9C", "Ü");
        result = result.replace("%C5%9E", "Ş");
        result = result.replace("%C4%B0", "İ");
        result = result.replace("%C3%96", "Ö");
        result = result.replace("%C3%87", "Ç");
        result = result.replace("%C4%9F", "ğ");
        result = result.replace("%C3%BC", "ü");
        result = result.replace("%C5%9F", "ş");
        result = result.replace("%C3%B6", "ö");
        result = result.replace("%C3%A7", "ç");
        result = result.replace("%C4%B1", "ı");
        
        return result;
	}
	
}
