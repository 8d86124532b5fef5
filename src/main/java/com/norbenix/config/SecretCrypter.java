/*
 * Lazily creates one shared AES/CBC/PKCS5 crypter from the two strings passed to its parent, and
 * getInstance hands it out.
 */
package com.norbenix.config;

import org.apache.thrift.protocol.AesCbcPkcs5PaddingCrypter;

/**
 * The crypter handed to TrackRecord's field descriptors, as CryptoHolder is to the analytics
 * records; it holds no key.
 */
public class SecretCrypter extends AesCbcPkcs5PaddingCrypter {
    public SecretCrypter() throws Exception {
        super("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
    }

    private static SecretCrypter instance = null;

    /**
     * If construction throws, the stack trace is printed, null is returned, and the next call
     * tries again.
     */
    public static SecretCrypter getInstance() {
        if (instance != null) {
            return instance;
        }
        // The lock and the recheck stop two threads that both saw null from each building an
        // instance.
        synchronized (SecretCrypter.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecretCrypter();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}
