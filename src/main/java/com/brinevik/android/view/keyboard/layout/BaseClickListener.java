package com.brinevik.android.view.keyboard.layout;

import android.view.View;

import com.edog.ELibrary;

/**
 * 键盘按钮事件监听
 */
class BaseClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA2OQ==");
	}
	
	final BaseKeyboard owner;

	/**
	 * The owner is final, so one listener serves exactly one keyboard.
	 */
	BaseClickListener(BaseKeyboard owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {}
}
