/*
 * Handles the login title tabs. It picks the numbers, letters or signs login style, keeps the
 * white variant when the current style is white, and sends the style through the dialog's callback
 * so the keys are rebuilt.
 */
package com.brinevik.android.view.keyboard;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;
import com.brinevik.res.IdRes;

class ToggleClickListener implements View.OnClickListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4Mw==");
	}

	ToggleClickListener(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The title tabs of a login keyboard: numbers, letters, signs.
	 */
	@Override
	public void onClick(View v) {
		// _WHI matches both the _WHITE and the _WHIET spellings, as in NUMBER_WHIET and
		// MONEY_WHIET.
		boolean white = dialog.keyboardType.name().contains("_WHI");
		KeyboardStyle style;
		// Any other view, the numbers tab included, falls through to the number style.
		if (v.getId() == IdRes.btnBoardABC)
			style = white ? KeyboardStyle.ABC_LOGIN_WHITE : KeyboardStyle.ABC_LOGIN;
		else if (v.getId() == IdRes.btnBoardChar)
			style = white ? KeyboardStyle.SIGN_LOGIN_WHITE : KeyboardStyle.SIGN_LOGIN;
		else
			style = white ? KeyboardStyle.NUMBER_ABC_LOGIN_WHITE : KeyboardStyle.NUMBER_LOGIN;
		dialog.callback.onStyleChanged(style);
	}

}
