package com.brinevik.android.view.keyboard;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.KeyAction;
import com.brinevik.android.view.keyboard.layout.KeyboardListener;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;

/**
 * Receives KeyboardListener events for one SafeKeyboardDialog, which creates it in a field
 * initializer and passes itself.
 */
class KeyboardCallbackAdapter implements KeyboardListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4NA==");
	}

	KeyboardCallbackAdapter(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInput(String key) {
	}

	@Override
	public void onStyleChanged(KeyboardStyle mode) {
	}

	@Override
	public void onAction(KeyAction action) {
	}
}
