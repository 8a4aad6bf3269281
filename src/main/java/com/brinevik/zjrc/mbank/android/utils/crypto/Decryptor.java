package com.brinevik.zjrc.mbank.android.utils.crypto;

import com.brinevik.zjrc.mbank.android.utils.SecureStringUtil;

/**
 * Decrypts what was encrypted with the app key (AES, Base64), as CryptoUtil.crypt writes it.
 */
public class Decryptor {

	public String decrypt(String code) {
		return SecureStringUtil.decrypt(code);
	}
}
