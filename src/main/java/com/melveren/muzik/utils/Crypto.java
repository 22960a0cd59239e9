/*
 * Static helpers that turn a seed and a text into storable AES-GCM text and back. encrypt and
 * decrypt share cipher, which derives the key the same way for both, so only the same seed
 * decrypts.
 */
package com.melveren.muzik.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values SharedPreference stores (user names, passwords, the login) with a key made
 * from the seed it passes, and reads them back. AES-GCM; the stored text is Base64 of a random
 * 12-byte IV followed by the cipher text. Anything not written by encrypt makes decrypt throw.
 */
public class Crypto {

    public static String encrypt(String seed, String cleartext) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        // The output holds the cipher text plus a 16-byte tag: 5 UTF-8 bytes give 21 bytes, and
        // with the IV 33 bytes, or 44 Base64 characters.
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, seed, iv).doFinal(cleartext.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, seed, java.util.Arrays.copyOf(in, 12));
        // A wrong seed or altered text fails the tag check and throws, and text shorter than the
        // 12-byte IV throws too.
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String seed, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The AES-128 key is the first 16 bytes of the SHA-256 digest, and 128 is the tag length
        // in bits.
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
