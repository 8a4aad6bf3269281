/*
 * Encrypts text with the public key of an X.509 certificate read from a raw resource of the app. A
 * single lazily created instance holds one RSA/ECB/PKCS1Padding Cipher in encrypt mode, and every
 * encrypt call reuses it. Text is split into chunks, each chunk is encrypted separately, and the
 * joined blocks are Base64-encoded.
 */
package com.brinevik.mbank.util.security;

import android.app.Application;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.lang.ArrayUtils;

import com.brinevik.mbank.crypto.Base64Codec;

public class RsaCipher {
	private Cipher rsaCipher;

	private static RsaCipher instance = null;

	private RsaCipher() {
	}

	/**
	 * Initialisation errors are only logged. The instance stays cached without a Cipher, and later
	 * calls return it without retrying, so encrypt then throws NullPointerException.
	 */
	public static RsaCipher getInstance(Application application) {
		if (instance == null) {
			instance = new RsaCipher();
			try {
				instance.initCipher(application);
			} catch (Exception e) {
				Log.e("TAG", "init the cer ERROR!", e);
			}
		}
		return instance;
	}

	private void initCipher(Application application) throws InvalidKeyException, NoSuchAlgorithmException, CertificateException,
			NoSuchPaddingException {
		CertificateFactory certifyFact = CertificateFactory.getInstance("X.509");
		// raw resource holding the server certificate
		Certificate cert = certifyFact.generateCertificate(application.getBaseContext().getResources()
				.openRawResource(2131099653));

		PublicKey serverPublicKey = cert.getPublicKey();
		rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsaCipher.init(Cipher.ENCRYPT_MODE, serverPublicKey);
	}

	/**
	 * Chunk size in plaintext bytes. PKCS1 padding allows at most the key length in bytes minus
	 * 11, so a 1024-bit key takes up to 117.
	 */
	private static final int TRANS_KEY_LEN = 100;

	public String encrypt(String openText) throws UnsupportedEncodingException, CloneNotSupportedException,
			BadPaddingException, IllegalBlockSizeException {
		byte[] open = openText.getBytes("UTF-8");
		byte cipher[] = null;
		int pos = 0;
		int end = 0;
		byte cipherPart[] = null;
		byte openByLen[] = null;
		// encrypt in blocks of TRANS_KEY_LEN bytes and concatenate the results
		for (pos = 0; pos < open.length; pos += TRANS_KEY_LEN) {
			// 250 bytes become chunks of 100, 100 and 50, because subarray clips the last end to
			// the array length. Each chunk yields one block as long as the key.
			end = pos + TRANS_KEY_LEN;
			openByLen = ArrayUtils.subarray(open, pos, end);
			cipherPart = rsaCipher.doFinal(openByLen);
			cipher = ArrayUtils.addAll(cipher, cipherPart);
			openByLen = null;
		}
		open = null;
		// Empty text never enters the loop, so cipher stays null and encode throws
		// NullPointerException.
		return Base64Codec.encode(cipher);
	}
}
