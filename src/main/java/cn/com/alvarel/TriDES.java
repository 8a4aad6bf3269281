/*
 * Encrypts and decrypts with Triple DES through the standard Cipher API, in ECB or CBC mode with
 * PKCS5 padding. The four public methods differ only in mode, transformation and whether an IV is
 * passed, and all delegate to run. run stretches the key to 24 bytes, builds a fresh Cipher per
 * call, and turns any exception into a printed stack trace and a null result. A static block makes
 * one library call when the class is first loaded, before any of these methods run.
 */
package cn.com.alvarel;

import com.edog.ELibrary;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TriDES {

	
	static
	{
		ELibrary.getLibrary().i1("MTM=");
	}
	

	/**
	 * 3DES-ECB加密
	 * 
	 * @param key
	 *            encrypted key
	 * @param srcData
	 *            need encrypted text
	 * @return the cipher text, or null on failure
	 */
	public static byte[] des3EncodeECB(byte[] key, byte[] srcData) {

		byte[] sre = run(Cipher.ENCRYPT_MODE, "DESede/ECB/PKCS5Padding", key, null, srcData);
		return sre;
	}

	/**
	 * 3DES-CBC加密
	 * 
	 * @param key
	 *            encrypted key
	 * @param iv
	 *            initializing vector
	 * @param srcData
	 *            need encrypted text
	 * @return the cipher text, or null on failure
	 */
	public static byte[] des3EncodeCBC(byte[] key, byte[] iv, byte[] srcData) {

		byte[] sre = run(Cipher.ENCRYPT_MODE, "DESede/CBC/PKCS5Padding", key, iv, srcData);

		return sre;
	}

	/**
	 * 3DES-ECB解密
	 * 
	 * @param key
	 *            encrypted key
	 * @param srcData
	 *            need decrypted text
	 * @return the plain text, or null on failure
	 */

	
	public static byte[] des3DecodeECB(byte[] key, byte[] srcData) {
		byte[] sre = run(Cipher.DECRYPT_MODE, "DESede/ECB/PKCS5Padding", key, null, srcData);

		return sre;
	}

	/**
	 * 3DES-CBC解密
	 * 
	 * @param key
	 *            encrypted key
	 * @param iv
	 *            initializing vector
	 * @param srcData
	 *            need decrypted text
	 * @return the plain text, or null on failure
	 */
	public static byte[] des3DecodeCBC(byte[] key, byte[] iv, byte[] srcData) {
		byte[] sre = run(Cipher.DECRYPT_MODE, "DESede/CBC/PKCS5Padding", key, iv, srcData);

		return sre;
	}

	/**
	 * Keys of 16, 20 or 32 bytes become 24 by repeating from the start (16 gives K1K2K1); the
	 * IV is the first 8 bytes of iv.
	 */
	private static byte[] run(int mode, String transformation, byte[] key, byte[] iv, byte[] srcData) {
		try {
			// Example: a 20-byte key gives k[20..23] = key[0..3], and a key longer than 24 bytes
			// is cut to its first 24. An empty key makes i % 0 throw ArithmeticException, which is
			// caught and yields null.
			byte[] k = new byte[24];
			for (int i = 0; i < 24; i++) {
				k[i] = key[i % key.length];
			}
			Cipher cipher = Cipher.getInstance(transformation);
			if (iv == null) {
				cipher.init(mode, new SecretKeySpec(k, "DESede"));
			} else {
				// Only iv[0..7] are used; an iv shorter than 8 bytes throws inside this call, and
				// the method returns null. Decryption must use the same key and iv as encryption.
				cipher.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(iv, 0, 8));
			}
			// With a wrong key or damaged data, decryption typically fails the PKCS5 padding
			// check, and null comes back instead of an exception.
			return cipher.doFinal(srcData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
