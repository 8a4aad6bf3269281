/*
 * Loads native library yt_safe when the class initializes, and init passes a Context to its native
 * setup.
 */
package com.brinevik.safe;

import android.content.Context;

public class YTSafe {

	public static void init(Context context) {
		native_init(context);
	}
	
	private static native void native_init(Context context);
	
	static {
		System.loadLibrary("yt_safe");
	}
}
