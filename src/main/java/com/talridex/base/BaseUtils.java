package com.talridex.base;

import com.edog.ELibrary;

public class BaseUtils {

	private final static boolean LOG_TO_FILE = false;

	static {
		ELibrary.getLibrary().i1("NzAy");
	}

	public final static void log(String message) {
	}

	public static final boolean isEmpty(String str) {
		return false;
	}

	public static final boolean doesStringEqual(String a, String b) {
		return false;
	}
}
