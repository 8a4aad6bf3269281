/*
 * Digit keyboard for login built from keyboard_login_number: the ten digit keys type their labels
 * through onInput, while delete and login go through the shared BaseClickListener. Unlike
 * NumberKeyboard, show and dismiss only toggle the whole view and hide no key by style.
 */
package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 数字键盘
 * 
 */
public class NumberLoginKeyboard extends BaseKeyboard {
	
	static{
		ELibrary.getLibrary().i1("MTA2NQ==");
	}

	private KeyboardStyle style;

	private int[] numberIds = { 
			com.brinevik.res.IdRes.key_board_num_zero, 
			com.brinevik.res.IdRes.key_board_num_one,
			com.brinevik.res.IdRes.key_board_num_two, 
			com.brinevik.res.IdRes.key_board_num_three,
			com.brinevik.res.IdRes.key_board_num_four, 
			com.brinevik.res.IdRes.key_board_num_five,
			com.brinevik.res.IdRes.key_board_num_six, 
			com.brinevik.res.IdRes.key_board_num_seven,
			com.brinevik.res.IdRes.key_board_num_eight, 
			com.brinevik.res.IdRes.key_board_num_nine };

	private Button[] numberButtons = new Button[numberIds.length];
	private View.OnClickListener clickListener3 = new NumberLoginClickListener(this);

	private Button cancelButton, okButton;
	private Button  deleteButton, cleanButton;
	private Button  loginButton, switchButton;
	private Button dotButton;

	/**
	 * 
	 * @param context
	 *            : context 上下文
	 */
	public NumberLoginKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode, KeyboardStyle style) {
		super(context, addKeyPreview, loginMode, whiteMode);
		this.style = style;
		initViews();
	}

	// 初始化视图
	private void initViews() {
		keyboardView = LayoutInflater.from(context).inflate(LayoutRes.keyboard_login_number, null);
		initLayout();
		show();
	}

	/**
	 * 初始化布局
	 */
	private void initLayout() {
		// Each digit key, index i for digit i, is routed through NumberLoginClickListener to
		// onKeyPressed.
		for (int i = 0; i < numberIds.length; i++)
			numberButtons[i] = bindKey(numberIds[i], clickListener3);
		// bindKey returns null for a missing key, so this layout must contain the delete key
		// before its long-click is attached; a long press clears all input.
		deleteButton = bindKey(IdRes.btnNumBoardDel, clickListener);
		deleteButton.setOnLongClickListener(longClickListener);
		// The login key's id has no case of its own in BaseClickListener, so a tap reports
		// KeyAction.OK.
		loginButton = bindKey(IdRes.btnNumBoardLogin, clickListener);
	}

	@Override
	public void show() {
		keyboardView.setVisibility(View.VISIBLE);
	}

	@Override
	public void dismiss() {
		keyboardView.setVisibility(View.GONE);
	}

	@Override
	protected void onKeyPressed(Button key) {
		if (listener != null)
			listener.onInput(key.getText().toString());
	}
}
