/*
 * Provides shared helpers: an XOR check over a byte range, hex text for byte arrays built through
 * ConvertUtil.byte2hex, and thin wrappers over android.util.Log at debug, warn, info and error
 * level.
 */
package com.garbebex.android.utils;

import android.util.Log;

import com.edog.ELibrary;

/**
 * 提供公共函数
 */
public class Utils {

	static {
		ELibrary.getLibrary().i1("MTAzMg==");
	}

	/** XOR of buf[offset..limit), the check byte of the BLE frames. */
	public static int calCRC(byte[] buf, int offset, int limit) {
		int crc = 0;
		for (int i = offset; i < limit; i++) {
			// Masking with 0xFF keeps each byte non-negative, so the result stays in 0..255; bytes
			// 0x01, 0x02, 0x04 give 0x07, and an empty range (offset >= limit) gives 0.
			crc ^= buf[i] & 0xFF;
		}
		return crc;
	}

	public static String convertBytesToHexStr(byte[] b) {
		return b == null ? null : convertBytesToHexStr(b, b.length, 0);
	}

	public static String convertBytesToHexStr(byte[] b, int len, int off) {
		StringBuilder sb = new StringBuilder();
		// Reads b[off] to b[off+len-1]; the caller must keep that inside the array or indexing
		// throws ArrayIndexOutOfBoundsException, and a len of zero or less yields an empty string.
		for (int i = off; i < off + len; i++) {
			sb.append(ConvertUtil.byte2hex(b[i]));
		}
		return sb.toString();
	}

	public static void LogD(String tag, String info) {
		Log.d(tag, info);
	}

	public static void LogW(String tag, String info) {
		Log.w(tag, info);
	}

	public static void LogI(String tag, String info) {
		Log.i(tag, info);
	}

	public static void LogE(String tag, String info) {
		Log.e(tag, info);
	}
}
