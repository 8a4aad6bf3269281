package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 字母键盘 (keyboard_abc): 26 letters, shift, space, delete, 123, signs and OK. BarKeyboard (login)
 * and WhiteKeyboard (white) are letter keyboards on other layouts.
 */
public class PanelKeyboard extends BaseKeyboard {

	/**
	 * The letter ids in q-first (keyboard) order.
	 */
	static final int[] letterIds = { IdRes.key_board_abc_q, IdRes.key_board_abc_w, IdRes.key_board_abc_e,
			IdRes.key_board_abc_r, IdRes.key_board_abc_t, IdRes.key_board_abc_y, IdRes.key_board_abc_u,
			IdRes.key_board_abc_i, IdRes.key_board_abc_o, IdRes.key_board_abc_p, IdRes.key_board_abc_a,
			IdRes.key_board_abc_s, IdRes.key_board_abc_d, IdRes.key_board_abc_f, IdRes.key_board_abc_g,
			IdRes.key_board_abc_h, IdRes.key_board_abc_j, IdRes.key_board_abc_k, IdRes.key_board_abc_l,
			IdRes.key_board_abc_z, IdRes.key_board_abc_x, IdRes.key_board_abc_c, IdRes.key_board_abc_v,
			IdRes.key_board_abc_b, IdRes.key_board_abc_n, IdRes.key_board_abc_m };

	protected KeyboardStyle style;
	private Button[] letterButtons;
	private Button shiftButton;
	private boolean upperCase;

	public PanelKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode,
			KeyboardStyle style) {
		this(context, addKeyPreview, loginMode, whiteMode, style, LayoutRes.keyboard_abc);
		initViews(letterIds, IdRes.btnAbcBoardOk, new PanelClickListener(this), new PanelTouchListener(this));
	}

	PanelKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode,
			KeyboardStyle style, int layoutId) {
		super(context, addKeyPreview, loginMode, whiteMode);
		this.style = style;
		keyboardView = LayoutInflater.from(context).inflate(layoutId, null);
	}

	/**
	 * Letters, shift and space go to keyListener (and the letters to touchListener for the
	 * preview); delete, 123, signs and OK are function keys.
	 */
	void initViews(int[] ids, int okId, View.OnClickListener keyListener, View.OnTouchListener touchListener) {
		letterButtons = new Button[ids.length];
		for (int i = 0; i < ids.length; i++) {
			letterButtons[i] = bindKey(ids[i], keyListener);
			letterButtons[i].setOnTouchListener(touchListener);
		}
		shiftButton = bindKey(IdRes.btnAbcBoardUpperLowSwitch, keyListener);
		bindKey(IdRes.btnAbcBoardSpace, keyListener);
		bindKey(IdRes.btnAbcBoardDel, clickListener).setOnLongClickListener(longClickListener);
		bindKey(IdRes.btnAbcBoardChangeNumber, clickListener);
		bindKey(IdRes.btnAbcBoardChangeSign, clickListener);
		bindKey(okId, clickListener);
		show();
	}

	@Override
	protected void show() {
		keyboardView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void dismiss() {
		keyboardView.setVisibility(View.GONE);
	}

	/**
	 * Shift turns the letters between lower and upper case; space types a blank.
	 */
	@Override
	protected void onKeyPressed(Button button) {
		if (button == shiftButton) {
			upperCase = !upperCase;
			shiftButton.setSelected(upperCase);
			for (Button key : letterButtons) {
				String label = key.getText().toString();
				key.setText(upperCase ? label.toUpperCase() : label.toLowerCase());
			}
		} else if (listener != null) {
			listener.onInput(button.getId() == IdRes.btnAbcBoardSpace ? " " : button.getText().toString());
		}
	}

	/**
	 * While a letter is pressed the preview shows it above the key.
	 */
	boolean onKeyTouched(Button key, MotionEvent event) {
		if (preview == null)
			return false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			preview.showAbove(key);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			key.postDelayed(new PreviewHideTask(preview), 100);
		return false;
	}
}
