package com.brinevik.mbank.util.security;

import android.app.Application;

import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.utils.SecureStringUtil;

import java.security.SecureRandom;

/**
 * The bridge's crypto: request keys, RSA for the server (RsaCipher with the server certificate)
 * and AES with the app key (AesUtil, read back by utils.crypto.Decryptor).
 */
public class CryptoUtil {

	private static final SecureRandom random = new SecureRandom();

	/** A fresh random key of 16 hex digits. */
	public static String generateRandomKey() {
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			key.append(Character.forDigit(random.nextInt(16), 16));
		}
		return key.toString();
	}

	/** The text encrypted for the server: RSA with its certificate, in Base64. */
	public static String encrypt(Application application, String text) {
		try {
			return RsaCipher.getInstance(application).encrypt(text);
		} catch (Exception e) {
			Logger.logError("CryptoUtil", "RSA encrypt failed", e);
			return "";
		}
	}

	/** The text encrypted with the app key (AES), in Base64. */
	public static String crypt(Application application, String text) {
		return SecureStringUtil.encrypt(text);
	}
}
