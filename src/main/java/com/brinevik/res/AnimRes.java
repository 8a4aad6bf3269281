/*
 * Holds named int constants for animation resources, one public static final field per name, with
 * no behaviour of its own. Each field is initialized from a literal, so it is a compile-time
 * constant that Java inlines into every class that reads it; a changed value takes effect there
 * only after those classes are recompiled.
 */
package com.brinevik.res;

public final class AnimRes {

    public final static int dialog_bottom_in = 2130968579;
    public final static int dialog_bottom_out = 2130968580;
    public final static int dialog_enter = 2130968581;
    public final static int dialog_enter_2 = 2130968582;
    public final static int dialog_exit = 2130968583;
    public final static int dialog_exit_2 = 2130968584;
    public final static int dialog_right_in = 2130968585;
    public final static int dialog_right_out = 2130968586;
    public final static int in_from_right = 2130968589;
    public final static int interpolator_cycle = 2130968592;
    public final static int keyboard_in = 2130968593;
    public final static int keyboard_out = 2130968594;
    public final static int out_from_left = 2130968595;
    public final static int shake_x = 2130968599;
    public final static int slide_in_left = 2130968602;
    public final static int slide_in_right = 2130968603;
    public final static int slide_out_left = 2130968604;
    public final static int slide_out_right = 2130968605;
    public final static int slide_stay = 2130968608;

}
