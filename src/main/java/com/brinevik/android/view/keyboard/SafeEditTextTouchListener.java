package com.brinevik.android.view.keyboard;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

	/**
	 * A tap hides the system keyboard and opens the secure one; the field still takes the touch.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && !editText.keyboard.isShowing()) {
			((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(v.getWindowToken(), 0);
			editText.keyboard.show();
		}
		return false;
	}

}
