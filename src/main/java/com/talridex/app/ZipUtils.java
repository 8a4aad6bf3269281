package com.talridex.app;

import com.edog.ELibrary;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * 
 * 提供解压相关功能
 * 
 */
public final class ZipUtils {

	static {
		ELibrary.getLibrary().i1("NzAx");
	}

	private static void decompressFile(final File file,
			final ZipInputStream zipInputStream) {
	}

	public static void decompress(final File file, final File ouputDir) {
	}

	private static void decompress(final File file,
			final ZipInputStream zipInputStream) {
	}

	public static void decompress(final InputStream is, final File output) {
	}

	public static void decompress(final String zipFile, final String ouputDir) {
	}

	public static void decompress(final String zipFile) {
	}

	public static void decompress(final File file) {
	}
}
