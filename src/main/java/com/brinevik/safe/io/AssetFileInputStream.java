/*
 * InputStream whose every operation is done by native methods of the yt_safe library, which loads
 * when the class initializes. The constructor opens a named file through a Context, the read
 * overloads and close each hand off to one native method, and readContent fetches all bytes at
 * once. Callers open by constructing, then read, then close.
 */
package com.brinevik.safe.io;

import android.content.Context;

import java.io.InputStream;

public class AssetFileInputStream extends InputStream {
	private int fid = 0;
	private int contentLen = 0;
	
	public AssetFileInputStream(Context context, String fileName) {
		open(context, fileName);
    }
	
	private native synchronized void open(Context context, String fileName);

	private native int readBytes(byte[] buffer, int offset, int length);

	private native int readByte();

	/*
	 * Read all the file contents
	 */
	private native byte[] readAll();

	/*
	 * close the asset file
	 */
	private native synchronized void close0();

	public byte[] readContent() {
		byte[] content = readAll();
		// Needs readAll to return an array, and keeps its length in contentLen.
		contentLen = content.length;
		return content;
	}
	
	@Override
    public int read() {
        return readByte();
    }

	@Override
	public int read(byte[] buffer, int offset, int length) {
		return readBytes(buffer, offset, length);
	}
	
	@Override
	public int read(byte[] buffer) {
		return readBytes(buffer, 0, buffer.length);
	}
	
	@Override
	public void close() {
		close0();
	}

	static {
		System.loadLibrary("yt_safe");
	}
	
};
