/*
 * Decrypts DES data given as hex text. The constructor derives an 8-byte key from the passphrase
 * and initialises separate encrypt and decrypt Ciphers, which later calls reuse. decryptString
 * turns the hex into bytes, decrypts them and builds a String with the platform charset.
 */
package com.brinevik.mbank.util.security;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

	private static String passphrase = "P&C";

	private Cipher encryptCipher = null;

	private Cipher decryptCipher = null;

	public DesCipher(String passphrase) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// Only the first 8 bytes of the platform-charset encoding count; "abc" becomes its three
		// bytes followed by five zeros.
		Key key = toDesKey(passphrase.getBytes());

		encryptCipher = Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);

		decryptCipher = Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}

	/**
	 * Reads each pair of characters as one hex byte, so "0aff" gives {10, -1}. The input needs an
	 * even length, because an odd trailing character makes new String throw.
	 */
	public static byte[] hexToBytes(String hexStr) {
		byte[] bytes = hexStr.getBytes();
		byte[] ret = new byte[bytes.length / 2];
		for (int i = 0; i < bytes.length; i += 2) {
			String item = new String(bytes, i, 2);
			ret[i / 2] = (byte) Integer.parseInt(item, 16);
		}
		return ret;
	}

	// copies the first 8 bytes into a DES key, zero-padding shorter input
	private Key toDesKey(byte[] key) {
		byte[] fitedKey = new byte[8];
		for (int i = 0; i < key.length && i < fitedKey.length; i++) {
			fitedKey[i] = key[i];
		}

		return new SecretKeySpec(fitedKey, "DES");
	}

	public byte[] decryptBytes(byte[] encryptBytes) throws BadPaddingException,
			IllegalBlockSizeException {
		return decryptCipher.doFinal(encryptBytes);
	}

	public String decryptString(String hexedEncrypted)
			throws BadPaddingException, IllegalBlockSizeException {
		return new String(decryptBytes(hexToBytes(hexedEncrypted)));
	}
}
