/*
 * Encrypts and decrypts byte arrays with a block cipher whose key and IV arrive as hex strings and
 * are decoded by Hex.fromHex. Each call builds its own key spec, IV spec and Cipher, so calls
 * share no state. AesCbcNoPadding fixes the transformation to AES/CBC/NoPadding. DefaultCipher,
 * and AesCbc through the static methods it inherits, take the transformation and key algorithm
 * from ThriftFieldNames constants. Every failure is rethrown as a RuntimeException that carries
 * only the original message.
 */
package com.an.analytics.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.an.analytics.event.ThriftFieldNames;

public class CipherUtils {

    /**
     * With no padding, the input to either method must be a whole number of 16-byte AES blocks. A
     * 20-byte array makes doFinal fail, and that failure surfaces as a RuntimeException.
     */
    public static class AesCbcNoPadding {
        public static byte[] encrypt(byte[] binary, String key, String iv) {
            try{
                // A null key string decodes to null, which SecretKeySpec rejects. An odd-length or
                // non-hex string fails inside Hex.fromHex. Both cases end in the catch below.
                SecretKeySpec aesKeySpec = new SecretKeySpec(Hex.fromHex(key), ThriftFieldNames.KEY_ALGORITHM);
                // For CBC the decoded IV must be 16 bytes, the AES block size, or init throws.
                IvParameterSpec aesIvSpec = new IvParameterSpec(Hex.fromHex(iv));

                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec, aesIvSpec);

                byte[] result = cipher.doFinal(binary);
                return result;
            }catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }

        public static byte[] decrypt(byte[] binary, String key, String iv) {
            try{

                SecretKeySpec aesKeySpec = new SecretKeySpec(Hex.fromHex(key), ThriftFieldNames.KEY_ALGORITHM);
                IvParameterSpec aesIvSpec = new IvParameterSpec(Hex.fromHex(iv));

                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, aesKeySpec, aesIvSpec);

                byte[] result = cipher.doFinal(binary);

                return result;
            }catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    /**
     * The payload cipher of the uploads: AES-CBC with the padding of CIPHER_TRANSFORMATION.
     */
    public static class AesCbc extends DefaultCipher {
    }

    public static class DefaultCipher {
        public static byte[] encrypt(byte[] binary, String key, String iv) {
            try {
                SecretKeySpec aesKeySpec = new SecretKeySpec(Hex.fromHex(key), ThriftFieldNames.KEY_ALGORITHM);
                IvParameterSpec aesIvSpec = new IvParameterSpec(Hex.fromHex(iv));

                Cipher cipher = Cipher.getInstance(ThriftFieldNames.CIPHER_TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec, aesIvSpec);

                byte[] result = cipher.doFinal(binary);
                return result;
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }

        public static byte[] decrypt(byte[] binary, String key, String iv) {
            try {
                SecretKeySpec aesKeySpec = new SecretKeySpec(Hex.fromHex(key), ThriftFieldNames.KEY_ALGORITHM);
                IvParameterSpec aesIvSpec = new IvParameterSpec(Hex.fromHex(iv));

                Cipher cipher = Cipher.getInstance(ThriftFieldNames.CIPHER_TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, aesKeySpec, aesIvSpec);

                byte[] result = cipher.doFinal(binary);
                return result;
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }
    }
}
