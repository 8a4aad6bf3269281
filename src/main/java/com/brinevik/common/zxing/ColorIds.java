/*
 * Holds a flat table of public int constants with no methods, for callers to read as static
 * fields. Most carry an initializer, so they are compile-time constants that javac copies into any
 * class that reads them. Six are blank finals filled in by the static initializer, so reading
 * those loads and initializes this class at run time.
 */
package com.brinevik.common.zxing;

public final class ColorIds {

	public static final int black = 0x7f0a000c;

	public static final int brown = 0x7f0a0010;

	public static final int blue = 0x7f0a000e;

	public static final int contents_text = 0x7f0a001e;

	public static final int cyan = 0x7f0a0025;

	public static final int dark_gray = 0x7f0a0027;

	public static final int encode_view = 0x7f0a0049;

	public static final int gold = 0x7f0a0050;

	public static final int gray = 0x7f0a0052;

	public static final int green = 0x7f0a0053;

	public static final int half_transparent = 0x7f0a0057;

	public static final int keyboard_abc_bg_color = 0x7f0a005f;

	public static final int keyboard_bg = 0x7f0a0060;

	public static final int keyboard_key_bg_color = 0x7f0a0061;

	public static final int keyboard_number_bg_color = 0x7f0a0062;

	public static final int keyboard_select = 0x7f0a0063;

	public static final int keyboard_sign_bg_color = 0x7f0a0064;

	public static final int keyboard_title_bg_color = 0x7f0a0065;

	public static final int light_gray = 0x7f0a006d;

	public static final int moneyin = 0x7f0a00ab;

	public static final int moneyout = 0x7f0a00ac;

	public static final int moneyout2 = 0x7f0a00ad;

	public static final int olive = 0x7f0a00b2;

	public static final int orange = 0x7f0a00b4;

	public static final int pink = 0x7f0a00c0;

	public static final int purple = 0x7f0a00c4;

	public static final int red = 0x7f0a00c8;

	public static final int result_minor_text = 0x7f0a00ca;

	public static final int result_text = 0x7f0a00cc;

	public static final int snow = 0x7f0a00e0;

	public static final int status_text = 0x7f0a00e5;

	public static final int transparent = 0x7f0a00f6;

	public static final int white = 0x7f0a00ff;

	public static final int yellow = 0x7f0a0101;

	public static final int dark_pink = 0x7f0a002a;

	public static final int light_pink = 0x7f0a006f;

	public static final int dark_green = 0x7f0a0028;

	public static final int light_green = 0x7f0a006e;

	public static final int dark_blue = 0x7f0a0026;

	public static final int light_blue = 0x7f0a006b;

	public static final int dark_orange = 0x7f0a0029;

	public static final int light_yellow = 0x7f0a0070;

	public static final int commonReminder = 0x7f0a001b;

	public static final int specialReminder = 0x7f0a00e1;

	public static final int light_cyan = 0x7f0a006c;

	public static final int Calendar_DayBgColor = 0x7f0a0000;

	public static final int Calendar_WeekBgColor = 0x7f0a0001;

	public static final int Calendar_WeekFontColor = 0x7f0a0002;

	public static final int isToday_BgColor = 0x7f0a005d;

	public static final int isHoliday_BgColor = 0x7f0a005c;

	public static final int currentmonth_biankuang = 0x7f0a0023;

	public static final int currentmonth_textcolor = 0x7f0a0024;

	public static final int othermonth_biankuang = 0x7f0a00b7;

	public static final int othermonth_textcolor = 0x7f0a00b8;

	/**
	 * Declared without an initializer, this field and the five after it are not constant
	 * variables. Each must be assigned exactly once in the static block below, none can serve as a
	 * switch case label, and each is read from this class at run time instead of being inlined.
	 */
	public static final int possible_result_points;

	public static final int result_points;

	public static final int result_view;

	public static final int viewfinder_corner;

	public static final int viewfinder_laser;
	public static final int viewfinder_mask;

	static {

		// These assignments run when the class is first initialized, so a value changed here takes
		// effect without recompiling readers, unlike the initialized fields around this block.
		possible_result_points = 0x7f0a00c2;

		result_points = 0x7f0a00cb;

		result_view = 0x7f0a00cd;
		viewfinder_corner = 0x7f0a00fa;

		viewfinder_laser = 0x7f0a00fb;

		viewfinder_mask = 0x7f0a00fc;

	}

	/**
	 * These three carry initializers again, so they are compile-time constants even though they
	 * follow the static block, and changing one means recompiling every class that reads it.
	 */
	public static final int default_text_color = 0x7f0a0102;
	public static final int folder_text_color = 0x7f0a0103;
	public static final int key_sign_up_down_text_color = 0x7f0a0104;

}
