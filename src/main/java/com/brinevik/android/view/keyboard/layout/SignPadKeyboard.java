/*
 * Symbol keyboard built from keyboard_sign with 32 sign keys split over two rows, one visible at a
 * time. Sign keys, up and down go through SignPadClickListener to onKeyPressed, which turns pages
 * or types a label; delete, the letter switch and the sure key go through the shared
 * BaseClickListener. Construction inflates, labels the sign keys, binds the function keys and
 * shows, in that order.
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
 * 特殊符号键盘
 */
public class SignPadKeyboard extends BaseKeyboard {
	
	static{
		ELibrary.getLibrary().i1("MTA2Nw==");
	}
	

	/**
	 * Key ids in the same order as charIds; both arrays must keep the same length, since initRows
	 * indexes them with one counter.
	 */
	private int[] signIds = { 
			com.brinevik.res.IdRes.key_pad_sign_1,
			com.brinevik.res.IdRes.key_pad_sign_2,
			com.brinevik.res.IdRes.key_pad_sign_3, 
			com.brinevik.res.IdRes.key_pad_sign_4,
			com.brinevik.res.IdRes.key_pad_sign_5,
			com.brinevik.res.IdRes.key_pad_sign_6,
			com.brinevik.res.IdRes.key_pad_sign_7,
			com.brinevik.res.IdRes.key_pad_sign_8,
			com.brinevik.res.IdRes.key_pad_sign_9, 
			com.brinevik.res.IdRes.key_pad_sign_10,
			com.brinevik.res.IdRes.key_pad_sign_11, 
			com.brinevik.res.IdRes.key_pad_sign_12,
			com.brinevik.res.IdRes.key_pad_sign_13, 
			com.brinevik.res.IdRes.key_pad_sign_14,
			com.brinevik.res.IdRes.key_pad_sign_15, 
			com.brinevik.res.IdRes.key_pad_sign_16,
			com.brinevik.res.IdRes.key_pad_sign_17,
			com.brinevik.res.IdRes.key_pad_sign_18,
			com.brinevik.res.IdRes.key_pad_sign_19,
			com.brinevik.res.IdRes.key_pad_sign_20,
			com.brinevik.res.IdRes.key_pad_sign_21,
			com.brinevik.res.IdRes.key_pad_sign_22,
			com.brinevik.res.IdRes.key_pad_sign_23,
			com.brinevik.res.IdRes.key_pad_sign_24,
			com.brinevik.res.IdRes.key_pad_sign_25, 
			com.brinevik.res.IdRes.key_pad_sign_26,
			com.brinevik.res.IdRes.key_pad_sign_27, 
			com.brinevik.res.IdRes.key_pad_sign_28,
			com.brinevik.res.IdRes.key_pad_sign_29, 
			com.brinevik.res.IdRes.key_pad_sign_30,
			com.brinevik.res.IdRes.key_pad_sign_31, 
			com.brinevik.res.IdRes.key_pad_sign_32 };

	private Button[] signButtons = new Button[signIds.length];

	/**
	 * String resource ids for the labels: the key at signIds[i] gets the text of charIds[i].
	 */
	private int[] charIds = { 
			com.brinevik.res.StringRes.char_60,
			com.brinevik.res.StringRes.char_62,
			com.brinevik.res.StringRes.char_123,
			com.brinevik.res.StringRes.char_125,
			com.brinevik.res.StringRes.char_40,
			com.brinevik.res.StringRes.char_41,
			com.brinevik.res.StringRes.char_91,
			com.brinevik.res.StringRes.char_93,
			com.brinevik.res.StringRes.char_36,
			com.brinevik.res.StringRes.char_61,
			com.brinevik.res.StringRes.char_92, 
			com.brinevik.res.StringRes.char_124,
			com.brinevik.res.StringRes.char_38,
			com.brinevik.res.StringRes.char_37,
			com.brinevik.res.StringRes.char_94,
			com.brinevik.res.StringRes.char_96,
			com.brinevik.res.StringRes.char_44,
			com.brinevik.res.StringRes.char_46, 
			com.brinevik.res.StringRes.char_63, 
			com.brinevik.res.StringRes.char_33,
			com.brinevik.res.StringRes.char_58, 
			com.brinevik.res.StringRes.char_59,
			com.brinevik.res.StringRes.char_64, 
			com.brinevik.res.StringRes.char_126,
			com.brinevik.res.StringRes.char_95,
			com.brinevik.res.StringRes.char_45,
			com.brinevik.res.StringRes.char_34,
			com.brinevik.res.StringRes.char_39,
			com.brinevik.res.StringRes.char_47,
			com.brinevik.res.StringRes.char_35,
			com.brinevik.res.StringRes.char_42,
			com.brinevik.res.StringRes.char_43 };

	private Button upButton, downButton, leftButton, rightButton;
	private Button spaceButton;
	private LinearLayout topRow, bottomRow;
	private KeyboardStyle style;

	private View.OnClickListener clickListener4 = new SignPadClickListener(this);

	/**
	 * Uses SIGN_ABC as the style.
	 */
	public SignPadKeyboard(Context context,  boolean addKeyPreview, boolean hasDot, boolean phoneLogin) {
		this(context, addKeyPreview, hasDot, phoneLogin, KeyboardStyle.SIGN_ABC);
	}

	public SignPadKeyboard(Context context,  boolean addKeyPreview, boolean hasDot, boolean phoneLogin, KeyboardStyle style) {
		// hasDot and phoneLogin land in BaseKeyboard's loginMode and whiteMode, which
		// BaseClickListener reads to pick the letter style on a switch.
		super(context, addKeyPreview, hasDot, phoneLogin);
		this.style = style;
		initViews();
	}

	// 初始化
	private void initViews() {
		keyboardView = LayoutInflater.from(context).inflate(LayoutRes.keyboard_sign, null);
		// The rows must be found before show runs, since show sets their visibility.
		initRows();
		initExtras();
		show();
	}

	/**
	 * 初始化按钮区域
	 */
	private void initRows() {
		// topRow is the page show opens on; bottomRow is the other page.
		topRow = (LinearLayout) keyboardView.findViewById(IdRes.linearLayoutSignBoardOne);
		bottomRow = (LinearLayout) keyboardView.findViewById(IdRes.linearLayoutSignBoardTwo);
		for (int i = 0; i < signIds.length; i++) {
			signButtons[i] = bindKey(signIds[i], clickListener4);
			// setText with an int loads the string resource; every sign id must exist in the
			// layout, or the button here is null.
			signButtons[i].setText(charIds[i]);
		}
	}

	/**
	 * 初始化功能键
	 */
	private void initExtras() {
		// Up and down use this class's listener, not the shared one, so they reach onKeyPressed as
		// page turns.
		upButton = bindKey(IdRes.btnSignBoardUp, clickListener4);
		downButton = bindKey(IdRes.btnSignBoardDown, clickListener4);
		bindKey(IdRes.btnSignBoardDel, clickListener).setOnLongClickListener(longClickListener);
		// The switch key makes BaseClickListener dismiss this keyboard and report a letter style
		// chosen from loginMode and whiteMode.
		leftButton = bindKey(IdRes.btnSignBoardChangeAbc, clickListener);
		// The sure key has no case of its own in BaseClickListener, so a tap reports KeyAction.OK.
		rightButton = bindKey(IdRes.btnSignBoarSure, clickListener);
	}

	/**
	 * Starts on the first page of signs.
	 */
	@Override
	protected void show() {
		// Because dismiss leaves the rows as they were, this is what brings a reopened keyboard
		// back from the second page.
		topRow.setVisibility(View.VISIBLE);
		bottomRow.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
	}

	/**
	 * Up and down turn between the two pages of signs; a sign key is typed.
	 */
	@Override
	protected void onKeyPressed(Button button) {
		// Example: pressing down hides topRow and shows bottomRow; pressing up reverses it. Page
		// turns work even with no listener set.
		if (button == upButton || button == downButton) {
			topRow.setVisibility(button == upButton ? View.VISIBLE : View.GONE);
			bottomRow.setVisibility(button == upButton ? View.GONE : View.VISIBLE);
		} else if (listener != null) {
			// Any other key sends the label initRows set from charIds; with no listener the tap is
			// dropped.
			listener.onInput(button.getText().toString());
		}
	}

	@Override
	protected void dismiss() {
		keyboardView.setVisibility(View.GONE);
	}

}
