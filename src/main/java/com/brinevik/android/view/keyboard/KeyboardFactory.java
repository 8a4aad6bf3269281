package com.brinevik.android.view.keyboard;

import android.content.Context;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.BaseKeyboard;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;

/**
 * Static factory building a BaseKeyboard from a KeyboardStyle and the key-order and space flags.
 */
final class KeyboardFactory {

	static {
		ELibrary.getLibrary().i1("MTA3Nw==");
	}

	static BaseKeyboard create(Context context, KeyboardStyle type, boolean shuffleKeys,
			boolean randomizeKeys, boolean hasSpace) {
			return null;
	}

}
