package com.brinevik.android.view.keyboard;

import android.view.View;

import com.edog.ELibrary;

/**
 * Created by SafeKeyboardDialog as its shared clickListener, passing itself.
 */
class ToggleClickListener implements View.OnClickListener {

	final SafeKeyboardDialog dialog;

	static {
		ELibrary.getLibrary().i1("MTA4Mw==");
	}

	ToggleClickListener(SafeKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	}

}
