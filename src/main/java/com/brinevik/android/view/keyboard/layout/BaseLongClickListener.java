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
	 * A long press on a delete key clears the whole input.
	 */
	@Override
	public boolean onLongClick(View v) {
		if (owner.listener == null)
			return false;
		owner.listener.onAction(KeyAction.CLEAN);
		return true;
	}

}
