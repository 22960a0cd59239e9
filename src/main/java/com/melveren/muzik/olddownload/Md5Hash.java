/*
 * Turns a string into the lowercase, 32-character hex form of its MD5 digest, which Decrypt uses
 * as its key text.
 */
package com.melveren.muzik.olddownload;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hash {

    public String hash(String text) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(text.getBytes());
        byte byteData[] = md.digest();
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < byteData.length; i++) {
            // Masking with 0xff keeps negative bytes positive, and a single hex digit gets a
            // leading zero, so 0x0a becomes "0a".
            String hex = Integer.toHexString(0xff & byteData[i]);
            if (hex.length() == 1)
                hexString.append('0');
            hexString.append(hex);
        }
        return hexString.toString();
    }
}
