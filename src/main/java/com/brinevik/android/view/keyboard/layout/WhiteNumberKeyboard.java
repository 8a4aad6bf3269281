package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edog.ELibrary;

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
	 * The white-layout digit ids are listed zero to nine. numberButtons is sized from this array,
	 * so it has ten slots.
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
	/**
	 * This is created during field initialization with this, before the constructor body assigns
	 * style and before initViews runs.
	 */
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
		// style is set after BaseKeyboard's fields and before initViews, so initViews sees
		// context, preview, both mode flags and style.
		super(context, addKeyPreview, loginMode, whiteMode);
		this.style = style;
		initViews();
	}
	
	private void initViews() {}
	
	private void initLayout() {}

	@Override
	protected void show() {}

	@Override
	protected void onKeyPressed(Button key) {}

	@Override
	protected void dismiss() {}

}
