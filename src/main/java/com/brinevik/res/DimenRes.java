/*
 * Holds named int constants for dimension resources such as text, key, space and panel sizes. All
 * but folder_cover_size are literal compile-time constants inlined into callers; folder_cover_size
 * is assigned in a static block, so it is read at run time and cannot be a switch case label.
 */
package com.brinevik.res;

public final class DimenRes {
    public final static int folder_cover_size;

    static {
        folder_cover_size = 2131230849;
    }

    public final static int image_size = 2131230861;
    public final static int key_cover_size = 2131230865;
    public final static int key_text_size = 2131230866;
    public final static int keyboard_panel_height = 2131230867;
    public final static int space_size = 2131230906;
    public final static int text_size_eight = 2131230759;
    public final static int text_size_elev = 2131230760;
    public final static int text_size_five = 2131230761;
    public final static int text_size_four = 2131230762;
    public final static int text_size_nine = 2131230763;
    public final static int text_size_one = 2131230764;
    public final static int text_size_seven = 2131230765;
    public final static int text_size_six = 2131230766;
    public final static int text_size_ten = 2131230767;
    public final static int text_size_three = 2131230768;
    public final static int text_size_two = 2131230769;
    public final static int text_size_zero = 2131230907;
    public final static int text_size_zero1 = 2131230908;
}
