/*
 * Holds two int constants; preferences is set in the static initializer.
 */
package com.brinevik.common.zxing;

public final class XmlIdConstants {

	public static final int nfc_tech_filter = 2131034112;
	public static final int preferences;
	static {
		preferences = 2131034113;
	}
}
