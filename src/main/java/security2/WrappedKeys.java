/*
 * Holds a wrapped key split into an IV and ciphertext, and unwraps it with AES-GCM under a root
 * key supplied by the caller. parse must fill iv and encryptedKey before decrypt is called, since
 * decrypt reads both fields.
 */
package security2;

import com.huawei.wisesecurity.kfs.exception.CryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import algorithms.CipherAlgorithm;
import cipher.CipherFactory;

public class WrappedKeys {

    public byte[] iv;
    public byte[] encryptedKey;

    // first 12 bytes are the IV, the rest is the encrypted key
    public static WrappedKeys parse(byte[] skDkBytes) throws UcsException {
        WrappedKeys skDk = new WrappedKeys();
        // At least 16 bytes must remain after the 12-byte IV; shorter input fails with code 1001
        // before any copying.
        if (skDkBytes.length < 28) {
            throw new UcsException(1001L, "SK DK format error");
        }

        skDk.iv = new byte[12];
        System.arraycopy(skDkBytes, 0, skDk.iv, 0, 12);
        // Example: 60 input bytes give a 12-byte iv and a 48-byte encryptedKey.
        skDk.encryptedKey = new byte[skDkBytes.length - 12];
        System.arraycopy(skDkBytes, 12, skDk.encryptedKey, 0, skDkBytes.length - 12);

        return skDk;
    }

    public byte[] decrypt(byte[] rootKCBytes) throws UcsException {
        try {
            SecretKey key = new SecretKeySpec(rootKCBytes, "AES");
            return new CipherFactory.CipherBuilder().withAlgorithm(CipherAlgorithm.AES_GCM)
                                                    .withIv(iv)
                                                    .withKey(key)
                                                    .build()
                                                    .getDecryptHandler()
                                                    .from(encryptedKey)
                                                    .to();
        } catch (CryptoException e) {
            // Cipher failures are reported with code 1003, separate from the 1001 format error of
            // parse.
            throw new UcsException(1003L, "decrypt sk dk error : " + e.getMessage());
        }
    }
}
