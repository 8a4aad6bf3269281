/*
 * Click listener held by a WhiteNumberKeyboard that casts the clicked view to Button and passes it
 * to that keyboard's onKeyPressed.
 */
package com.brinevik.android.view.keyboard.layout;

import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 键盘输出按钮事件监听
 */
class WhiteNumberClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA3NQ==");
	}
	
	final WhiteNumberKeyboard owner;

	WhiteNumberClickListener(WhiteNumberKeyboard owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onKeyPressed((Button) v);
	}
}
