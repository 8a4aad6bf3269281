/*
 * Computes MD5 digests and renders them as 32 lower-case hex characters; the String overload
 * hashes the text's UTF-8 bytes.
 */
package com.brinevik.mbank.crypto;

import com.edog.ELibrary;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hasher {

	static {
		ELibrary.getLibrary().i1("MTE2OA==");
	}

	/** MD5 of the text's UTF-8 bytes, in lower-case hex. */
	public static String hash(String hexedData) {
		return hash(hexedData.getBytes(StandardCharsets.UTF_8));
	}
	/** MD5 of the data, in lower-case hex. */
	public static String hash(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// Masking with 0xff and %02x keeps two digits per byte, so -1 becomes "ff" and 10
				// becomes "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
