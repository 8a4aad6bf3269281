package com.brinevik.android.view.keyboard.layout;

import android.content.Context;

import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

/**
 * 白色字母键盘 (keyboard_white_login_abc).
 */
public class WhiteKeyboard extends PanelKeyboard {

	private static final int[] whiteLetterIds = { IdRes.key_white_board_q, IdRes.key_white_board_w,
			IdRes.key_white_board_e, IdRes.key_white_board_r, IdRes.key_white_board_t, IdRes.key_white_board_y,
			IdRes.key_white_board_u, IdRes.key_white_board_i, IdRes.key_white_board_o, IdRes.key_white_board_p,
			IdRes.key_white_board_a, IdRes.key_white_board_s, IdRes.key_white_board_d, IdRes.key_white_board_f,
			IdRes.key_white_board_g, IdRes.key_white_board_h, IdRes.key_white_board_j, IdRes.key_white_board_k,
			IdRes.key_white_board_l, IdRes.key_white_board_z, IdRes.key_white_board_x, IdRes.key_white_board_c,
			IdRes.key_white_board_v, IdRes.key_white_board_b, IdRes.key_white_board_n, IdRes.key_white_board_m };

	public WhiteKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode,
			KeyboardStyle style) {
		super(context, addKeyPreview, loginMode, whiteMode, style, LayoutRes.keyboard_white_login_abc);
		initViews(whiteLetterIds, IdRes.btnAbcBoardSure, new WhiteClickListener(this), new WhiteTouchListener(this));
	}
}
