/*
 * Lists public int constants by name, with no methods, for other code to read as static fields.
 * All but one carry an initializer and are compile-time constants that javac copies into reading
 * classes. kakalib_scan_ray is a blank final set in the static initializer at the end, so it is
 * read from this class at run time.
 */
package com.brinevik.common.zxing;

public final class DrawableIds {

	/**
	 * Because readers hold their own copies of these initialized values, editing one without
	 * rebuilding those readers leaves them with the old number.
	 */
	public static final int asv = 0x7f020008;
	/** drawable/asy */
	public static final int asy = 0x7f020009;
	/** drawable/btn_back */
	public static final int btn_back = 0x7f02001c;

	public static final int btn_selected = 0x7f02002c;

	public static final int btn_unselected = 0x7f02002d;

	public static final int button_flash = 0x7f020034;

	public static final int button_leftarrow = 0x7f020037;

	public static final int calendar_bg = 0x7f020039;
	
	public static final int calendar_bg_1 = 0x7f02003a;
	
	public static final int calendar_left_arrow = 0x7f02003b;

	public static final int calendar_left_arrow_1 = 0x7f02003c;
	
	public static final int calendar_right_arrow = 0x7f02003d;
	
	public static final int calendar_right_arrow_1 = 0x7f02003e;
	
	public static final int camera_light = 0x7f02003f;
	
	public static final int canlendar_showdate_bg = 0x7f020040;
	
	public static final int canlendar_showdate_bg_1 = 0x7f020041;
	
	/**
	 * Left without an initializer, so it must be assigned exactly once in the static block; the
	 * compiler rejects both a missing and a second assignment. It cannot be used as a switch case
	 * label, and reading it triggers initialization of this class.
	 */
	public static final int kakalib_scan_ray;
	
	public static final int capture_oper_back = 0x7f020043;

	public static final int default_check = 0x7f020057;

	public static final int default_check_s = 0x7f020058;

	public static final int default_error = 0x7f020059;

	public static final int ic_launcher = 0x7f02007a;

	/** drawable/ic_menu_back */
	public static final int ic_menu_back = 0x7f02007b;

	public static final int icon_album = 0x7f02007c;
	public static final int icon_barcode_create = 0x7f02007d;
	
	public static final int icon_flash_lamp = 0x7f020087;

	public static final int icon_keyboard_delete = 0x7f020090;
	
	public static final int launcher_icon = 0x7f0200fb;

	public static final int main_top = 0x7f02014c;

	public static final int selector_indicator = 0x7f02018f;

	public static final int shape_key_blue_bg = 0x7f02019f;

	public static final int shape_key_gray_bg = 0x7f0201a0;

	public static final int shape_key_white_bg = 0x7f0201a1;

	public static final int text_indicator = 0x7f0201d2;

	public static final int key_abc_bg_highlight_selector = 0x7f0200c9;
	
	public static final int key_abc_bg_selector = 0x7f0200cb;
	
	public static final int key_abc_delete_selector = 0x7f0200cc;
	
	public static final int key_abc_operate_bg_selector = 0x7f0200cd;

	public static final int key_abc_shift_selector = 0x7f0200d0;
	
	public static final int key_number_bg_highlight_selector = 0x7f0200d1;
	
	public static final int key_number_bg_selector = 0x7f0200d2;
	
	public static final int key_number_delete_selector = 0x7f0200d3;
	
	public static final int key_number_operate_bg_selector = 0x7f0200d4;

	public static final int key_rect_bg = 0x7f0200d5;

	public static final int key_rect_bg_pressed = 0x7f0200d6;

	public static final int key_rect_bg_selected = 0x7f0200d7;

	public static final int key_rect_delete = 0x7f0200d8;

	public static final int key_rect_delete_pressed = 0x7f0200d9;

	public static final int key_sign_bg_highlight_selector = 0x7f0200dc;

	public static final int key_sign_bg_selector = 0x7f0200dd;
	
	public static final int key_sign_delete_selector = 0x7f0200de;
	
	public static final int key_sign_operate_bg_selector = 0x7f0200df;
	
	public static final int keyboard_123 = 0x7f0200e0;

	public static final int keyboard_123_white = 0x7f0200e1;

	public static final int keyboard_abc = 0x7f0200e2;

	public static final int keyboard_blue = 0x7f0200e3;
	
	public static final int keyboard_cancel = 0x7f0200e4;

	public static final int keyboard_cancel2 = 0x7f0200e5;

	public static final int keyboard_cancel_white = 0x7f0200e6;
	
	public static final int keyboard_cap = 0x7f0200e7;

	public static final int keyboard_cap_white = 0x7f0200e8;

	public static final int keyboard_delete = 0x7f0200e9;

	public static final int keyboard_deletemin = 0x7f0200ea;

	public static final int keyboard_deletex2 = 0x7f0200eb;

	public static final int keyboard_fuhao = 0x7f0200ec;

	public static final int keyboard_fuhao_white = 0x7f0200ed;

	public static final int keyboard_grey = 0x7f0200ee;

	public static final int keyboard_noraml = 0x7f0200ef;

	public static final int keyboard_normal2 = 0x7f0200f0;

	public static final int keyboard_panel_bg = 0x7f0200f1;

	public static final int keyboard_space = 0x7f0200f2;
	
	public static final int keyboard_space_white = 0x7f0200f3;
	
	public static final int keyboard_title_bg = 0x7f0200f4;

	public static final int keyboard_title_btn_close = 0x7f0200f5;

	public static final int keyboard_title_btn_close_pressed = 0x7f0200f6;

	public static final int keyboard_title_btn_close_selector = 0x7f0200f7;

	public static final int keyboard_title_logo = 0x7f0200f8;
	
	public static final int keyboard_white = 0x7f0200f9;

	/**
	 * This value is lower than key_abc_bg_highlight_selector's above, and key_abc_bg_pressed sits
	 * between that one and key_abc_bg_selector. Declaration order therefore says nothing about
	 * numeric order, and code must not assume that nearby names hold adjacent or increasing
	 * values.
	 */
	public static final int key_abc_bg = 0x7f0200c8;

	public static final int key_abc_bg_pressed = 0x7f0200ca;

	public static final int key_abc_shift = 0x7f0200ce;

	public static final int key_abc_shift_pressed = 0x7f0200cf;

	public static final int key_round_delete = 0x7f0200da;

	public static final int key_round_delete_pressed = 0x7f0200db;

	static {
		// This is the only assignment the blank final receives, and a change here reaches readers
		// without recompiling them, unlike every other constant in the class.
		kakalib_scan_ray = 0x7f0200bd;
	}

}
