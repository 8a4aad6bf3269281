/*
 * Encrypts and decrypts with single DES in ECB mode without padding through the JDK Cipher API.
 * One shared helper builds a fresh Cipher on every call. encrypt turns any failure into null,
 * while decrypt passes bad input errors to its caller.
 */
package cn.com.alvarel;

import com.edog.ELibrary;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
	
	private final static String DES = "DES";
	
	static {
		ELibrary.getLibrary().i1("MTE=");
	}
	
	/** DES-ECB without padding over whole 8-byte blocks; the key is the first 8 bytes. */
	public static byte[] encrypt(byte[] src,byte[] key){
		try {
			return cipher(Cipher.ENCRYPT_MODE, key).doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static byte[] decrypt(byte[] src,byte[] key) throws IllegalBlockSizeException, BadPaddingException {
		return cipher(Cipher.DECRYPT_MODE, key).doFinal(src);
	}

	private static Cipher cipher(int mode, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance(DES + "/ECB/NoPadding");
			// Only key bytes 0 to 7 are used; a key shorter than 8 bytes throws, wrapped as
			// IllegalStateException.
			cipher.init(mode, new SecretKeySpec(key, 0, 8, DES));
			return cipher;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
