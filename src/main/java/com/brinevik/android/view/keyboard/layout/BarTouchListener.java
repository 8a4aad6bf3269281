package com.brinevik.android.view.keyboard.layout;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 按钮触碰监听
 */
class BarTouchListener implements View.OnTouchListener {

	static{
		ELibrary.getLibrary().i1("MTA1OQ==");
	}
	
	final BarKeyboard owner;

	BarTouchListener(BarKeyboard owner) {
		super();
		this.owner = owner;
	}

	/**
	 * The touch stays unconsumed, so the button still handles it, clicks included.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.onKeyTouched((Button) v, event);
	}
}
