package com.brinevik.android.view.keyboard.layout;

import android.view.View;

import com.edog.ELibrary;

/**
 * 键盘按钮长按事件监听
 */
class BaseLongClickListener implements View.OnLongClickListener  {

	static{
		ELibrary.getLibrary().i1("MTA3MA==");
	}
	
	final BaseKeyboard owner;

	BaseLongClickListener(BaseKeyboard owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Returning false leaves the long press unconsumed, so the button's normal click still fires
	 * on release.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}

}
