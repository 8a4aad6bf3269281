/*
 * Touch listener tied to a YTSafeEditText whose onTouch always returns false, so it consumes no
 * touch and the view's own handling still runs.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

/**
 * 软键盘点击事件
 */
class EditTextTouchListener implements View.OnTouchListener {
	final YTSafeEditText editText;

	static {
		ELibrary.getLibrary().i1("MTU1Mw==");
	}

	EditTextTouchListener(YTSafeEditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;

	}
}
