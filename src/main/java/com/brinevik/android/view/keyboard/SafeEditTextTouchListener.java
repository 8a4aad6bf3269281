package com.brinevik.android.view.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

/**
 * Touch listener for one YTSafeEditText; returning false leaves the event unconsumed.
 */
class SafeEditTextTouchListener implements View.OnTouchListener {

	final YTSafeEditText editText;

	static {
		ELibrary.getLibrary().i1("MTA3OA==");
	}

	SafeEditTextTouchListener(YTSafeEditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
