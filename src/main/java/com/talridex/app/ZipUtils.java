/*
 * Extracts zip archives into a directory. Each public overload turns its arguments into an output
 * directory and a ZipInputStream, and the private loop writes every entry beneath that directory.
 * IO errors are printed, not thrown, so callers cannot tell a partial extraction from a full one.
 */
package com.talridex.app;

import com.edog.ELibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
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
			final ZipInputStream zipInputStream) throws IOException {
		// An entry can arrive before any entry for its directory, so the parent directories are
		// made here.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		byte[] buf = new byte[8192];
		// Each read returns bytes of the current entry only; read returns -1 at the entry's end,
		// which ends the loop.
		for (int n; (n = zipInputStream.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		out.close();
	}

	public static void decompress(final File file, final File ouputDir) {
		try {
			decompress(new FileInputStream(file), ouputDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void decompress(final File file,
			final ZipInputStream zipInputStream) throws IOException {
		for (ZipEntry entry; (entry = zipInputStream.getNextEntry()) != null;) {
			File target = new File(file, entry.getName());
			// Drops entries that resolve outside the output directory. Under /data/out, the entry
			// ../x becomes /data/x and is skipped. The added separator also keeps /data/out2/x
			// from passing as a prefix match.
			if (!target.getCanonicalPath().startsWith(
					file.getCanonicalPath() + File.separator)) {
				continue;
			}
			if (entry.isDirectory()) {
				target.mkdirs();
			} else {
				decompressFile(target, zipInputStream);
			}
		}
		zipInputStream.close();
	}

	public static void decompress(final InputStream is, final File output) {
		try {
			decompress(output, new ZipInputStream(is));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void decompress(final String zipFile, final String ouputDir) {
		decompress(new File(zipFile), new File(ouputDir));
	}

	public static void decompress(final String zipFile) {
		decompress(new File(zipFile));
	}

	public static void decompress(final File file) {
		// With no output directory given, the archive is extracted into the directory that holds
		// it.
		decompress(file, file.getParentFile());
	}
}
