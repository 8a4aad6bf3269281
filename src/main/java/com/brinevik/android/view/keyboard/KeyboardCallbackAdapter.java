/*
 * Carries key events from a keyboard layout to the dialog. Typed keys are appended to its input
 * and echoed. A style change rebuilds the key layout. Action keys confirm, cancel, delete the last
 * character or clear the input.
 */
package com.brinevik.android.view.keyboard;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.KeyAction;
import com.brinevik.android.view.keyboard.layout.KeyboardListener;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;

class KeyboardCallbackAdapter implements KeyboardListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4NA==");
	}

	KeyboardCallbackAdapter(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * A money keyboard takes one point, not first, and no more decimals than currentPage.
	 */
	@Override
	public void onInput(String key) {
		if (dialog.keyboardType == KeyboardStyle.MONEY || dialog.keyboardType == KeyboardStyle.MONEY_WHIET) {
			String text = dialog.getInputText();
			int point = text.indexOf('.');
			// With currentPage 2, "12.34" has its point at 2 and length 5; 5 - 2 = 3 > 2, so a
			// further digit is refused. A point is refused if one exists, the text is empty, or
			// currentPage is 0 or less.
			if (".".equals(key) ? point >= 0 || text.length() == 0 || dialog.currentPage <= 0
					: point >= 0 && text.length() - point > dialog.currentPage)
				return;
		}
		dialog.inputEngine.appendText(key);
		dialog.resetInput();
	}

	@Override
	public void onStyleChanged(KeyboardStyle mode) {
		// The type must be set first because createKeyButtons builds from it.
		dialog.keyboardType = mode;
		dialog.createKeyButtons();
	}

	@Override
	public void onAction(KeyAction action) {
		switch (action) {
		case OK:
			dialog.dispatchResult(DialogResult.OK);
			break;
		case CANCEL:
			dialog.dispatchResult(DialogResult.CANCEL);
			break;
		case DELETE:
			dialog.backspace();
			break;
		case CLEAN:
			dialog.resetInputState();
			break;
		}
	}
}
