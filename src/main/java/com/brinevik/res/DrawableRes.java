/*
 * Holds named int constants for drawable resources: calendar backgrounds and arrows, check and
 * error marks, back buttons, and a large set of keyboard key, panel and title images. Every field
 * has a literal initializer, so each is a compile-time constant that Java copies into any class
 * reading it. Changing a value here needs those classes recompiled before it takes effect.
 */
package com.brinevik.res;

public final class DrawableRes {
    /**
     * Values in this class rise strictly in the order the names are listed, from asv up to
     * text_indicator, with gaps between some neighbours, so no two fields share a value.
     */
    public final static int asv = 2130837512;
    public final static int asy = 2130837513;
    public final static int btn_back = 2130837532;
    public final static int btn_selected = 2130837548;
    public final static int btn_unselected = 2130837549;
    public final static int calendar_bg = 2130837561;
    public final static int calendar_bg_1 = 2130837562;
    public final static int calendar_left_arrow = 2130837563;
    public final static int calendar_left_arrow_1 = 2130837564;
    public final static int calendar_right_arrow = 2130837565;
    public final static int calendar_right_arrow_1 = 2130837566;
    public final static int canlendar_showdate_bg = 2130837568;
    public final static int canlendar_showdate_bg_1 = 2130837569;
    public final static int default_check = 2130837591;
    public final static int default_check_s = 2130837592;
    public final static int default_error = 2130837593;
    public final static int ic_launcher = 2130837626;
    public final static int ic_menu_back = 2130837627;
    public final static int icon_keyboard_delete = 2130837648;
    public final static int key_abc_bg = 2130837704;
    /**
     * The key_abc group has background, pressed and selector variants; for example key_abc_shift
     * is 2130837710, key_abc_shift_pressed 2130837711 and key_abc_shift_selector 2130837712, which
     * are consecutive values.
     */
    public final static int key_abc_bg_highlight_selector = 2130837705;
    public final static int key_abc_bg_pressed = 2130837706;
    public final static int key_abc_bg_selector = 2130837707;
    public final static int key_abc_delete_selector = 2130837708;
    public final static int key_abc_operate_bg_selector = 2130837709;
    public final static int key_abc_shift = 2130837710;
    public final static int key_abc_shift_pressed = 2130837711;
    public final static int key_abc_shift_selector = 2130837712;
    /**
     * key_number and key_sign each have highlight, background, delete and operate selector entries
     * that match the key_abc ones above.
     */
    public final static int key_number_bg_highlight_selector = 2130837713;
    public final static int key_number_bg_selector = 2130837714;
    public final static int key_number_delete_selector = 2130837715;
    public final static int key_number_operate_bg_selector = 2130837716;
    /**
     * The key_rect and key_round entries pair each image with a pressed variant, and key_rect_bg
     * also has a selected one.
     */
    public final static int key_rect_bg = 2130837717;
    public final static int key_rect_bg_pressed = 2130837718;
    public final static int key_rect_bg_selected = 2130837719;
    public final static int key_rect_delete = 2130837720;
    public final static int key_rect_delete_pressed = 2130837721;
    public final static int key_round_delete = 2130837722;
    public final static int key_round_delete_pressed = 2130837723;
    public final static int key_sign_bg_highlight_selector = 2130837724;
    public final static int key_sign_bg_selector = 2130837725;
    public final static int key_sign_delete_selector = 2130837726;
    public final static int key_sign_operate_bg_selector = 2130837727;
    /**
     * Several keyboard images have a _white twin (keyboard_123, keyboard_cancel, keyboard_cap,
     * keyboard_fuhao, keyboard_space), and the title close button has plain, pressed and selector
     * entries.
     */
    public final static int keyboard_123 = 2130837728;
    public final static int keyboard_123_white = 2130837729;
    public final static int keyboard_abc = 2130837730;
    public final static int keyboard_blue = 2130837731;
    public final static int keyboard_cancel = 2130837732;
    public final static int keyboard_cancel2 = 2130837733;
    public final static int keyboard_cancel_white = 2130837734;
    public final static int keyboard_cap = 2130837735;
    public final static int keyboard_cap_white = 2130837736;
    public final static int keyboard_delete = 2130837737;
    public final static int keyboard_deletemin = 2130837738;
    public final static int keyboard_deletex2 = 2130837739;
    public final static int keyboard_fuhao = 2130837740;
    public final static int keyboard_fuhao_white = 2130837741;
    public final static int keyboard_grey = 2130837742;
    public final static int keyboard_noraml = 2130837743;
    public final static int keyboard_normal2 = 2130837744;
    public final static int keyboard_panel_bg = 2130837745;
    public final static int keyboard_space = 2130837746;
    public final static int keyboard_space_white = 2130837747;
    public final static int keyboard_title_bg = 2130837748;
    public final static int keyboard_title_btn_close = 2130837749;
    public final static int keyboard_title_btn_close_pressed = 2130837750;
    public final static int keyboard_title_btn_close_selector = 2130837751;
    public final static int keyboard_title_logo = 2130837752;
    public final static int keyboard_white = 2130837753;
    public final static int selector_indicator = 2130837903;
    public final static int shape_key_blue_bg = 2130837919;
    public final static int shape_key_gray_bg = 2130837920;
    public final static int shape_key_white_bg = 2130837921;
    public final static int text_indicator = 2130837970;
}
