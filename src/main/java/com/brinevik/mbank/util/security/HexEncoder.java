package com.brinevik.mbank.util.security;

import com.brinevik.zjrc.mbank.android.utils.crypto.Base64Encoder;

public class HexEncoder {

	public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] bytes) {
		return new Base64Encoder().encode(bytes);
	}
}
