/*
 * Click listener held by a NumberLoginKeyboard that casts the clicked view to Button and passes it
 * to that keyboard's onKeyPressed.
 */
package com.brinevik.android.view.keyboard.layout;

import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 键盘输出按钮事件监听
 */
class NumberLoginClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA2Ng==");
	}
	
	final NumberLoginKeyboard owner;

	NumberLoginClickListener(NumberLoginKeyboard owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onKeyPressed((Button) v);
	}
}
