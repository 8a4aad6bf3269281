/*
 * Click listener held by a PanelKeyboard that casts the clicked view to Button and passes it to
 * that keyboard's onKeyPressed.
 */
package com.brinevik.android.view.keyboard.layout;

import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 按钮点击事件监听
 */
class PanelClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA2MQ==");
	}
	
	final PanelKeyboard owner;

	PanelClickListener(PanelKeyboard owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onKeyPressed((Button) v);
	}
}
