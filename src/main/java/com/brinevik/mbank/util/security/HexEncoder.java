/*
 * Delegates to Base64Codec.encode, so the result is Base64 text with its spacing.
 */
package com.brinevik.mbank.util.security;

import com.brinevik.mbank.crypto.Base64Codec;

public class HexEncoder {

	public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] bytes) {
		return Base64Codec.encode(bytes);
	}
}
