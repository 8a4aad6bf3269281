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
	
	public static String bytesToString(byte[] bytes)
	{
		return null;
	}
	
}
