/*
 * Holds named int constants for color resources, most set by literal initializers and a few
 * declared blank and assigned in static blocks. The literal ones are compile-time constants copied
 * into callers at compile time. The static-block ones are read at run time and first trigger this
 * class's initialization, so only the literal ones need their users recompiled after a change.
 */
package com.brinevik.res;

public final class ColorRes {
    public final static int Calendar_DayBgColor = 2131361792;
    public final static int Calendar_WeekBgColor = 2131361793;
    public final static int Calendar_WeekFontColor = 2131361794;
    public final static int black = 2131361804;
    public final static int blue = 2131361806;
    public final static int brown = 2131361808;
    public final static int commonReminder = 2131361819;
    /**
     * Declared blank and assigned in the static block below, so it is not a constant variable: it
     * cannot serve as a switch case label, and each use reads the field instead of an inlined
     * copy.
     */
    public final static int currentmonth_biankuang;

    static {
        currentmonth_biankuang = 2131361827;
    }

    public final static int currentmonth_textcolor = 2131361828;
    public final static int cyan = 2131361829;
    public final static int dark_blue = 2131361830;
    public final static int dark_gray = 2131361831;
    public final static int dark_green = 2131361832;
    public final static int dark_orange = 2131361833;
    public final static int dark_pink = 2131361834;
    public final static int default_text_color = 2131362050;
    public final static int folder_text_color = 2131362051;
    public final static int gold = 2131361872;
    public final static int gray = 2131361874;
    public final static int green = 2131361875;
    public final static int half_transparent = 2131361879;
    public final static int isHoliday_BgColor = 2131361884;
    public final static int isToday_BgColor = 2131361885;
    public final static int key_sign_up_down_text_color = 2131362052;
    public final static int keyboard_abc_bg_color = 2131361887;
    public final static int keyboard_bg = 2131361888;
    public final static int keyboard_key_bg_color = 2131361889;
    public final static int keyboard_number_bg_color = 2131361890;
    public final static int keyboard_select = 2131361891;
    public final static int keyboard_sign_bg_color = 2131361892;
    public final static int keyboard_title_bg_color = 2131361893;
    public final static int light_blue = 2131361899;
    public final static int light_cyan = 2131361900;
    public final static int light_gray = 2131361901;
    public final static int light_green = 2131361902;
    public final static int light_pink = 2131361903;
    public final static int light_yellow = 2131361904;
    /**
     * Like the field above, this and moneyout get their values in the next static block; Java
     * requires each blank static final to be assigned exactly once during class initialization, or
     * the class does not compile.
     */
    public final static int moneyin;
    public final static int moneyout;

    static {
        moneyin = 2131361963;
        moneyout = 2131361964;
    }

    public final static int moneyout2 = 2131361965;
    public final static int olive = 2131361970;
    public final static int orange = 2131361972;
    /**
     * Same blank-final pattern; moving the assignment into the declaration would turn it into an
     * inlined compile-time constant.
     */
    public final static int othermonth_biankuang;

    static {
        othermonth_biankuang = 2131361975;
    }

    public final static int othermonth_textcolor = 2131361976;
    public final static int pink = 2131361984;
    public final static int purple = 2131361988;
    public final static int red = 2131361992;
    public final static int snow = 2131362016;
    public final static int specialReminder = 2131362017;
    public final static int transparent = 2131362038;
    public final static int white = 2131362047;
    public final static int yellow = 2131362049;
}
