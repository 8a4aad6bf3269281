/*
 * Digit keyboard built from keyboard_white_login_number: digit and point keys type their labels
 * through WhiteNumberClickListener, while the ABC switch, delete, login and OK keys go through the
 * shared BaseClickListener. show decides which optional keys appear from style and loginMode, so
 * the constructor must store style before initViews runs.
 */
package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 数字键盘
 *
 */
public class WhiteNumberKeyboard extends BaseKeyboard {
	
	static{
		ELibrary.getLibrary().i1("MTA3NA==");
	}

	private KeyboardStyle style;

	/**
	 * Ids in digit order, index i for digit i.
	 */
	private int[] whiteNumberIds = { 
			com.brinevik.res.IdRes.key_white_board_num_zero, 
			com.brinevik.res.IdRes.key_white_board_num_one,
			com.brinevik.res.IdRes.key_white_board_num_two,
			com.brinevik.res.IdRes.key_white_board_num_three,
			com.brinevik.res.IdRes.key_white_board_num_four, 
			com.brinevik.res.IdRes.key_white_board_num_five,
			com.brinevik.res.IdRes.key_white_board_num_six,
			com.brinevik.res.IdRes.key_white_board_num_seven,
			com.brinevik.res.IdRes.key_white_board_num_eight,
			com.brinevik.res.IdRes.key_white_board_num_nine };

	private Button[] numberButtons = new Button[whiteNumberIds.length];
	private View.OnClickListener clickListener5 = new WhiteNumberClickListener(this);
	private Button cancelButton, okButton;
	private Button deleteButton, cleanButton;
	private Button loginButton, switchButton;
	private Button dotButton;
	private LinearLayout rowLayout;

	/**
	 * 
	 * @param context
	 *            : context 上下文
	 */
	public WhiteNumberKeyboard(Context context, boolean addKeyPreview,boolean loginMode, boolean whiteMode, KeyboardStyle style) {
		super(context, addKeyPreview, loginMode, whiteMode);
		this.style = style;
		initViews();
	}
	
	private void initViews() {
		keyboardView = LayoutInflater.from(context).inflate(LayoutRes.keyboard_white_login_number, null);
		initLayout();
		show();
	}
	
	private void initLayout() {
		for (int i = 0; i < whiteNumberIds.length; i++)
			numberButtons[i] = bindKey(whiteNumberIds[i], clickListener5);
		// The point key types its label just like a digit.
		dotButton = bindKey(IdRes.btnWhiteNumBoardPoint, clickListener5);
		// Container that show displays or removes as a whole, depending on style.
		rowLayout = (LinearLayout) keyboardView.findViewById(IdRes.llWhiteNumBoardLeft);
		// A tap dismisses this keyboard and reports a letter style; with whiteMode and loginMode
		// both true that is ABC_LOGIN_WHITE.
		switchButton = bindKey(IdRes.key_white_board_num_abc, clickListener);
		deleteButton = bindKey(IdRes.btnWhiteNumBoardDel, clickListener);
		deleteButton.setOnLongClickListener(longClickListener);
		// Neither login nor OK has a case in BaseClickListener, so both report KeyAction.OK.
		loginButton = bindKey(IdRes.btnWhiteNumBoardLogin, clickListener);
		okButton = bindKey(IdRes.btnWhiteNumBoardSure, clickListener);
	}

	/**
	 * The point shows for money, the ABC column for the number+letter styles, and the login key
	 * takes the place of OK on a login keyboard.
	 */
	@Override
	protected void show() {
		// Example: MONEY_WHIET with loginMode false shows the point, removes the left column,
		// hides login and shows OK. INVISIBLE keeps the point's space in its row, while GONE gives
		// it up.
		dotButton.setVisibility(style == KeyboardStyle.MONEY_WHIET ? View.VISIBLE : View.INVISIBLE);
		rowLayout.setVisibility(style == KeyboardStyle.NUMBER_ABC_WHITE
				|| style == KeyboardStyle.NUMBER_ABC_LOGIN_WHITE ? View.VISIBLE : View.GONE);
		// Exactly one of login and OK is visible at a time.
		loginButton.setVisibility(loginMode ? View.VISIBLE : View.GONE);
		okButton.setVisibility(loginMode ? View.GONE : View.VISIBLE);
		keyboardView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onKeyPressed(Button key) {
		if (listener != null)
			listener.onInput(key.getText().toString());
	}

	@Override
	protected void dismiss() {
		keyboardView.setVisibility(View.GONE);
	}

}
