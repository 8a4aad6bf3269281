/*
 * Closes an input stream, doing nothing for null and swallowing any IOException, so it can sit in
 * a finally block.
 */
package com.brinevik.util;

import com.edog.ELibrary;

import java.io.IOException;
import java.io.InputStream;

/**
 * 文件流工具类
 */
public class StreamUtil {
	
	static{
		ELibrary.getLibrary().i1("MTE2Ng==");
	}	
	
	public static void closeQuietly(InputStream is){
		if (is == null) {
			return;
		}
		try {
			is.close();
		} catch (IOException e) {
			// nothing to do
		}
	}
}
