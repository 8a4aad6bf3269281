package com.talridex.base;

import android.util.Log;

import com.edog.ELibrary;

/**
 * Static helpers: a debug log under the tag "xface", and null-aware string checks in which null
 * counts as empty and two nulls count as equal.
 */
public class BaseUtils {

	private final static boolean LOG_TO_FILE = false;

	static {
		ELibrary.getLibrary().i1("NzAy");
	}

	public final static void log(String message) {
		Log.d("xface", message);
	}

	public static final boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static final boolean doesStringEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
