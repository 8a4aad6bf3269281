/*
 * Click listener held by a NumberKeyboard that casts the clicked view to Button and passes it to
 * that keyboard's onKeyPressed.
 */
package com.brinevik.android.view.keyboard.layout;

import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 键盘输出按钮事件监听
 */
class NumberKeyClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA2NA==");
	}
	
	final NumberKeyboard owner;

	NumberKeyClickListener(NumberKeyboard owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onKeyPressed((Button) v);
	}
}
