/*
 * Decrypts one song stored in the external-storage folder MUSICPATH into a single file in the app
 * cache. It uses AES/CBC with a key taken from the MD5 hex of songId, deviceId and a fixed suffix.
 * The caller gets the cache file back, or null if any step fails, and OldDownloadController reads
 * that file and writes it again in its own layout.
 */
package com.melveren.muzik.olddownload;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decrypt {

    public static String MUSICPATH = "ttnetmusicenc";

    /**
     * Although named encrypt, it sets the cipher to DECRYPT_MODE. Only the cipher lookup and the
     * hash can throw to the caller, and every later failure is caught below.
     */
    public static File encrypt(Context context, String songId, String deviceId) throws NoSuchAlgorithmException, NoSuchPaddingException {

        byte[] ivbytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        SecureRandom seed = new SecureRandom();

        seed.setSeed(ivbytes);

        Cipher disablescipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        Md5Hash hash = new Md5Hash();
        String key = songId + deviceId + "DECRYPT_SALT_PLACEHOLDER";

        String newkey = hash.hash(key);

        // The hex digest has 32 ASCII characters, so getBytes gives a 32-byte, AES-256 key.
        SecretKeySpec skeySpec = new SecretKeySpec(newkey.getBytes(), "AES");
        IvParameterSpec ivParams = new IvParameterSpec(ivbytes);

        File folder = new File(Environment.getExternalStorageDirectory(), MUSICPATH);
        File songFile = new File(folder, songId);

        byte[] buffer = new byte[1024];

        try {
            disablescipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParams);
            // The cache file name is fixed, so each call overwrites the result of the previous
            // one.
            File folder2 = new File(context.getCacheDir(), "234567387265");
            InputStream inputstream = new FileInputStream(songFile);
            CipherInputStream cipherInputStream = new CipherInputStream(inputstream, disablescipher);

            FileOutputStream fileOutputStream = new FileOutputStream(folder2);

            int temp = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream, and the
            // padding of the last block is removed at that point.
            while ((temp = cipherInputStream.read(buffer, 0, buffer.length)) != -1) {
                fileOutputStream.write(buffer, 0, temp);
            }
            cipherInputStream.close();
            fileOutputStream.close();
            return folder2;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }
}
