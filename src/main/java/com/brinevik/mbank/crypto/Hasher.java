package com.brinevik.mbank.crypto;

import com.edog.ELibrary;

public class Hasher {

	static {
		ELibrary.getLibrary().i1("MTE2OA==");
	}

	public static String hash(String hexedData) {
		return null;
	}

	public static String hash(byte[] data) {
		return null;
	}

}
