package com.garbebex.android.utils;

/**
 * 字节与数值、十六进制串之间的转换
 */
public class ConvertUtil {

	public static String byte2hex(byte b) {
		return String.format("%02X", b & 0xFF);
	}

	/** 4 bytes, big-endian. */
	public static int byte2int(byte[] b) {
		return bytesToInt(b, 0, 4);
	}

	/** 2 bytes; bigEndian false reads b[0] as the low byte. */
	public static short getShort(byte[] b, boolean bigEndian) {
		return bigEndian ? (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF))
				: (short) (((b[1] & 0xFF) << 8) | (b[0] & 0xFF));
	}

	/** len bytes from off, big-endian. */
	public static int bytesToInt(byte[] b, int off, int len) {
		int value = 0;
		for (int i = off; i < off + len; i++) {
			value = (value << 8) | (b[i] & 0xFF);
		}
		return value;
	}

	public static String bytesToHexString(byte[] b) {
		if (b == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(byte2hex(x));
		}
		return sb.toString();
	}
}
