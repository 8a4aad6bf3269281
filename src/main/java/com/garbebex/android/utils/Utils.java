package com.garbebex.android.utils;

import com.edog.ELibrary;

/**
 * 提供公共函数
 */
public class Utils {

	static {
		ELibrary.getLibrary().i1("MTAzMg==");
	}

	public static int calCRC(byte[] buf, int offset, int limit) {
		return 0;
	}

	public static String convertBytesToHexStr(byte[] b) {
		return null;
	}

	/**
	 * Length comes before offset here, while calCRC takes offset first.
	 */
	public static String convertBytesToHexStr(byte[] b, int len, int off) {
		return null;
	}

	public static void LogD(String tag, String info) {
	}

	public static void LogW(String tag, String info) {
	}

	public static void LogI(String tag, String info) {
	}

	public static void LogE(String tag, String info) {
	}
}
