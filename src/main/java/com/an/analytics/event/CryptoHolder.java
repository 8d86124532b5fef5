/*
 * Supplies one lazily built, shared crypter instance, created with two fixed strings, which the
 * event structs pass into each of their field descriptors.
 */
package com.an.analytics.event;

import org.apache.thrift.protocol.AesCbcPkcs5PaddingCrypter;

public class CryptoHolder extends AesCbcPkcs5PaddingCrypter {
	public CryptoHolder() throws Exception {
		super("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
	}
	
	private static CryptoHolder instance = null;
	public static CryptoHolder getInstance() {
		if (instance != null) {
			return instance;
		}
		// The second check under the lock stops concurrent first callers from each building an
		// instance.
		synchronized (CryptoHolder.class) {
			if (instance != null) {
				return instance;
			}
			
			try {
				instance = new CryptoHolder();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return instance;
		}
	}
}
