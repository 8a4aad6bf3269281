/*
 * Digit keyboard built from the keyboard_number layout: digit, point and X keys report their label
 * through onInput, while delete, clean and the switch-to-letters key go through the shared
 * BaseClickListener. The style given at construction decides in show which of the point, X and ABC
 * keys appear; the constructor stores it, then inflates, binds and shows in that order.
 */
package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;
import com.brinevik.common.zxing.ViewIdConstants;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 数字键盘
 */
public class NumberKeyboard extends BaseKeyboard {

	static{
		ELibrary.getLibrary().i1("MTA2Mw==");
	}

	/**
	 * Ids in digit order, so index i holds the key for digit i.
	 */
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

	private KeyboardStyle style;
	// 按键事件监听
	private View.OnClickListener clickListener2 = new NumberKeyClickListener(this);

	//取消 , 确定
	private Button cancelButton, okButton;


	/**
	 * 
	 * @param context
	 *            : context 上下文
	 */
	public NumberKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode, KeyboardStyle style) {
		super(context, addKeyPreview, loginMode, whiteMode);
		this.style = style;
		// 初始化布局
		initViews();
	}


	// 初始化视图
	private void initViews() {
		keyboardView = LayoutInflater.from(context).inflate(LayoutRes.keyboard_number, null);
		for (int i = 0; i < numberIds.length; i++)
			numberButtons[i] = bindKey(numberIds[i], clickListener2);
		bindKey(IdRes.btnNumBoardPoint, clickListener2);
		bindKey(ViewIdConstants.btnNumX, clickListener2);
		// The delete key must exist in this layout, since its long-click listener is set on the
		// returned button directly; a long press clears all input.
		bindKey(IdRes.btnNumBoardDel, clickListener).setOnLongClickListener(longClickListener);
		bindKey(IdRes.btnNumBoardClean, clickListener);
		bindKey(IdRes.btnNumBoardChangeAbc, clickListener);
		show();
	}

	/**
	 * Shows the key that the style adds: the point for money, X for an id card, ABC to switch to
	 * letters.
	 */
	@Override
	public void show() {
		// Example: MONEY shows only the point, IDCARD only X, NUMBER_ABC or NUMBER_ABC_NOLOGIN
		// only the ABC key, and NUMBER none of them.
		keyboardView.findViewById(IdRes.btnNumBoardPoint)
				.setVisibility(style == KeyboardStyle.MONEY ? View.VISIBLE : View.GONE);
		keyboardView.findViewById(ViewIdConstants.btnNumX)
				.setVisibility(style == KeyboardStyle.IDCARD ? View.VISIBLE : View.GONE);
		keyboardView.findViewById(IdRes.btnNumBoardChangeAbc).setVisibility(
				style == KeyboardStyle.NUMBER_ABC || style == KeyboardStyle.NUMBER_ABC_NOLOGIN ? View.VISIBLE : View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
	}

	@Override
	public void dismiss() {
		keyboardView.setVisibility(View.GONE);
	}

	@Override
	protected void onKeyPressed(Button button) {
		// Each typed key sends its visible label, so the point and X keys type whatever text the
		// layout gives them.
		if (listener != null)
			listener.onInput(button.getText().toString());
	}

}
