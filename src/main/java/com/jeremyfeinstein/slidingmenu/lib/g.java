/*
 * Integer constants written in decimal that all share the high bytes 0x7f03: 2130903040 is
 * 0x7f030000, so activity_default 2130903042 is entry 2 and slidingmenumain 2130903166 is entry
 * 126, or 0x7f03007e. The keyboard names hold the unbroken entries 67 to 77 in alphabetical order,
 * from keyboard_abc 67 to keyboard_white_sign 77.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public final class g {
    public static final int activity_default = 2130903042;
    public static final int cmp_customer_actionbar = 2130903066;
    
    public static final int fragment_multi_image = 2130903094;
    public static final int keyboard_title = 2130903114;
    public static final int keyboard_new_title = 2130903110;
    public static final int keyboard_number = 2130903111;
    public static final int keyboard_abc = 2130903107;
    public static final int keyboard_panel = 2130903112;
    public static final int list_item_image = 2130903123;

    public static final int list_item_camera = 2130903121;
    public static final int list_item_folder = 2130903122;
    public static final int keyboard_sign = 2130903113;
    public static final int keyboard_login_number = 2130903109;
    public static final int keyboard_login_abc = 2130903108;
    public static final int keyboard_white_login_abc = 2130903115;
    public static final int keyboard_white_sign = 2130903117;
    public static final int keyboard_white_login_number = 2130903116;
    public static final int calendar_main = 2130903061;
    
    public static final int slidingmenumain = 2130903166;
}
