/*
 * Encrypts and decrypts byte arrays with AES, defaulting to CBC with PKCS5 padding, and uses one
 * class-wide IV for both directions. Each call builds a fresh Cipher, so nothing carries between
 * calls apart from the static fields. Data encrypted here decrypts only with the same key,
 * transformation and IV.
 */
package com.brinevik.mbank.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{
	/**
	 * The UTF-8 bytes of this 16-character string form the IV, matching the 16-byte AES block;
	 * encrypt and decrypt read it on every call, so both sides must see the same value.
	 */
	static String iv = "CSCSCSJYSHYT01Of";

	static String tag = "YDYX";

	public static Key toKey(byte[] key)
	{
		return new SecretKeySpec(key, "AES");
	}

	public static byte[] encrypt(byte[] clear, Key key) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		return encrypt(clear, key, "AES/CBC/PKCS5Padding");
	}

	/**
	 * The algorithm must accept an IV, because init always passes one. With the default padding
	 * the output grows to the next multiple of 16: 20 bytes give 32, and 16 bytes also give 32.
	 */
	public static byte[] encrypt(byte[] clear, Key key, String algorithm)
			throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{

		Cipher encryptor = Cipher.getInstance(algorithm);
		encryptor.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes("UTF-8")));
		return encryptor.doFinal(clear);
	}

	public static byte[] decrypt(byte[] encrypted, Key key) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		return decrypt(encrypted, key, "AES/CBC/PKCS5Padding");
	}

	public static byte[] decrypt(byte[] encrypted, Key key, String algorithm)
			throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{
		Cipher decryptor = Cipher.getInstance(algorithm);
		decryptor.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes("UTF-8")));
		return decryptor.doFinal(encrypted);
	}
}
