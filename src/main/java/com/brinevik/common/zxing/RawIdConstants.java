/*
 * Holds one int constant, beep, set once when the class initializes.
 */
package com.brinevik.common.zxing;

public final class RawIdConstants {

	public static final int beep;
	static {
		beep = 2131099648;
	}
}
