/*
 * Holds int constants named after screen layouts such as capture, keyboards, image lists and the
 * top bar; the class only stores these values and reads none of them.
 */
package com.brinevik.common.zxing;

public final class LayoutIdConstants {

	public static final int cmp_customer_actionbar = 2130903066;

	/**
	 * capture is a blank final set in the static block, so unlike its neighbours it is not a
	 * compile-time constant: callers read it at run time and cannot use it as a switch case label.
	 */
	public static final int capture;
	public static final int show_barcode = 2130903163;

	public static final int list_item_camera = 2130903121;
	public static final int list_item_folder = 2130903122;
	public static final int list_item_image = 2130903123;

	public static final int barcode_center = 2130903060;
	public static final int calendar_main = 2130903061;

	public static final int keyboard_title = 2130903114;
	public static final int keyboard_sign = 2130903113;
	public static final int keyboard_number = 2130903111;
	public static final int keyboard_panel = 2130903112;
	public static final int keyboard_abc = 2130903107;
	public static final int keyboard_new_title = 2130903110;

	public static final int keyboard_login_number = 2130903109;
	public static final int keyboard_login_abc = 2130903108;

	public static final int keyboard_white_sign = 2130903117;
	public static final int keyboard_white_login_number = 2130903116;
	public static final int keyboard_white_login_abc = 2130903115;
	public static final int top_bar = 2130903172;

	public static final int fragment_multi_image = 2130903094;

	public static final int activity_default = 2130903042;

	static {
		capture = 2130903062;
	}
}
