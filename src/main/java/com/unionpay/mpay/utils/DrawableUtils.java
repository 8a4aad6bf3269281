package com.unionpay.mpay.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Backgrounds of the mpay list rows, drawn in code. */
public final class DrawableUtils {

    private static final int NORMAL = -787971;
    private static final int SELECTED = -12607521;
    private static final float RADIUS = 12;

    /** A row on its own: all four corners rounded, in the normal or the selected colour. */
    public static Drawable createItemBackground(boolean normal) {
        return createRoundedBackground(normal ? NORMAL : SELECTED, 15);
    }

    /** corners: bits 1 top left, 2 top right, 4 bottom right, 8 bottom left (3 a first row, 12 a last one). */
    public static Drawable createRoundedBackground(int color, int corners) {
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++)
            radii[2 * i] = radii[2 * i + 1] = (corners & (1 << i)) != 0 ? RADIUS : 0;
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(radii);
        return d;
    }

    /** selected while the row is pressed or selected, normal otherwise. */
    public static Drawable createStateDrawable(Drawable normal, Drawable selected) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, selected);
        states.addState(new int[] {android.R.attr.state_selected}, selected);
        states.addState(new int[0], normal);
        return states;
    }
}
