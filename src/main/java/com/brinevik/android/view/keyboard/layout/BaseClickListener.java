/*
 * Shared click listener for the function keys of the BaseKeyboard subclasses: it reads the owner's
 * listener, loginMode and whiteMode and turns the key id into either a KeyAction or a new
 * KeyboardStyle. A style switch dismisses the current keyboard first and only then reports the new
 * style, so the receiver can put the next keyboard in its place.
 */
package com.brinevik.android.view.keyboard.layout;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.res.IdRes;

/**
 * 键盘按钮事件监听
 */
class BaseClickListener implements View.OnClickListener {

	static{
		ELibrary.getLibrary().i1("MTA2OQ==");
	}
	
	final BaseKeyboard owner;

	BaseClickListener(BaseKeyboard owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Function keys: delete, clean, the keys that switch to another keyboard, and the OK/login
	 * keys.
	 */
	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing at all, not even the dismiss of a style switch.
		if (owner.listener == null)
			return;
		boolean login = owner.loginMode, white = owner.whiteMode;
		switch (v.getId()) {
		case IdRes.btnNumBoardDel:
		case IdRes.btnAbcBoardDel:
		case IdRes.btnSignBoardDel:
		case IdRes.btnWhiteNumBoardDel:
			owner.listener.onAction(KeyAction.DELETE);
			break;
		case IdRes.btnNumBoardClean:
			owner.listener.onAction(KeyAction.CLEAN);
			break;
		case IdRes.btnAbcBoardChangeNumber:
			owner.dismiss();
			// Example: whiteMode true and loginMode false give NUMBER_ABC_WHITE; whiteMode false
			// and loginMode true give NUMBER_LOGIN.
			owner.listener.onStyleChanged(white ? (login ? KeyboardStyle.NUMBER_ABC_LOGIN_WHITE
					: KeyboardStyle.NUMBER_ABC_WHITE) : (login ? KeyboardStyle.NUMBER_LOGIN : KeyboardStyle.NUMBER_ABC));
			break;
		case IdRes.btnNumBoardChangeAbc:
		case IdRes.key_white_board_num_abc:
		case IdRes.btnSignBoardChangeAbc:
			owner.dismiss();
			owner.listener.onStyleChanged(white ? (login ? KeyboardStyle.ABC_LOGIN_WHITE : KeyboardStyle.ABC_WHITE)
					: (login ? KeyboardStyle.ABC_LOGIN : KeyboardStyle.ABC));
			break;
		case IdRes.btnAbcBoardChangeSign:
			owner.dismiss();
			owner.listener.onStyleChanged(white ? (login ? KeyboardStyle.SIGN_LOGIN_WHITE : KeyboardStyle.SIGN_WHITE)
					: (login ? KeyboardStyle.SIGN_LOGIN : KeyboardStyle.SIGN_ABC));
			break;
		// Any other id, such as the login or sure keys bound to this listener, counts as OK.
		default:
			owner.listener.onAction(KeyAction.OK);
		}
	}
}
