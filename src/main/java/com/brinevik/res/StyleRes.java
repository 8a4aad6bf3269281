/*
 * Names the int ids of styles: keyboard button backgrounds, two app themes, two dialog styles and
 * a dialog animation style. The values are copied into callers at compile time.
 */
package com.brinevik.res;

public final class StyleRes {

	/**
	 * The nine keyboard background styles occupy 2131492878 to 2131492886 without gaps, in the
	 * listed order.
	 */
	public static final int keyboard_abc_btn_bg = 2131492878;
	public static final int keyboard_num_btn_bg = 2131492879;
	public static final int keyboard_sign_btn_bg = 2131492880;
	public static final int keyboard_sign_btn_operate_bg = 2131492881;
	public static final int keyboard_white_abc_btn_bg = 2131492882;
	public static final int keyboard_white_num_btn_bg = 2131492883;
	public static final int keyboard_white_num_hor_btn_bg = 2131492884;
	public static final int keyboard_white_sign_btn_bg = 2131492885;
	public static final int keyboard_white_sign_btn_operate_bg = 2131492886;

	/**
	 * AppTheme is one above AppBaseTheme (2131492867 against 2131492866).
	 */
	public static final int AppBaseTheme = 2131492866;
	public static final int AppTheme = 2131492867;

	public static final int TranslucentNoFrameDialogStyle = 2131492874;
	public static final int TransparentNoFrameDialogStyle = 2131492875;

	public static final int bottom_show_dialog_anim_style = 2131492877;
}
