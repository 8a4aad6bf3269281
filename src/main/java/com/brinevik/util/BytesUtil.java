package com.brinevik.util;

import com.edog.ELibrary;

/**
 * 字节工具类
 */
public class BytesUtil {
	
	static{
		// Runs once when the class is initialized, before bytesToString is first called.
		ELibrary.getLibrary().i1("MTE2Mw==");
	}	
	
	/** The bytes in upper-case hex, two digits each. */
	public static String bytesToString(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
	
}
