package com.brinevik.android.view.keyboard.layout;

import android.content.Context;

import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 登录字母键盘 (keyboard_login_abc).
 */
public class BarKeyboard extends PanelKeyboard {

	public BarKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode,
			KeyboardStyle style) {
		super(context, addKeyPreview, loginMode, whiteMode, style, LayoutRes.keyboard_login_abc);
		initViews(letterIds, IdRes.btnAbcBoardOk, new BarClickListener(this), new BarTouchListener(this));
	}
}
