package com.unionpay.uppay.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * The payment screens have no image files: every background, button and image is drawn here in
 * code, as plain placeholders. The int keys name a button kind; the instance's getDrawable(int)
 * gives the images by the engine's image ids.
 */
public final class DrawableUtil {

    public static final int primaryButtonBg = 1, confirmButtonBg = 1, firstButtonBackground = 1, primaryStyle = 1;
    public static final int secondaryButtonBg = 2, cancelButtonBg = 2, secondButtonBackground = 2, secondaryStyle = 2;
    public static final int arrowButtonBg = 3;
    public static final int codeButtonBg = 4;
    public static final int infoButtonBackground = 5;
    public static final int listBackground = 6;
    public static final int iconBg = 7;
    public static final int radioButtonDrawable = 8;
    public static final String primaryButton = "primary";
    public static final String secondaryButton = "secondary";

    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int CHECKED = android.R.attr.state_checked;
    private static final int DISABLED = -android.R.attr.state_enabled;

    public static Drawable load(Context context, String name) {
        return createStateDrawable(context, secondaryButton.equals(name) ? secondaryButtonBg : primaryButtonBg);
    }

    public static StateListDrawable getSelector(Context context, int key) {
        return createStateDrawable(context, key);
    }

    public static Drawable createDrawable(Context context, int key) {
        return createStateDrawable(context, key);
    }

    public static Drawable getDrawable(Context context, int key) {
        return createStateDrawable(context, key);
    }

    public static Drawable createButtonDrawable(Context context, int key) {
        return createStateDrawable(context, key);
    }

    public static StateListDrawable createStateDrawable(Context context, int key) {
        StateListDrawable states = new StateListDrawable();
        switch (key) {
        case arrowButtonBg:
            states.addState(new int[] {PRESSED}, arrow(0xFF555555));
            states.addState(new int[0], arrow(0xFF9E9E9E));
            break;
        case infoButtonBackground:
            states.addState(new int[] {PRESSED}, word(0xFF15548C, Color.WHITE, "i"));
            states.addState(new int[0], word(0xFF1E78C8, Color.WHITE, "i"));
            break;
        case iconBg:
            states.addState(new int[] {PRESSED}, word(0xFF15548C, Color.WHITE, "?"));
            states.addState(new int[0], word(0xFF1E78C8, Color.WHITE, "?"));
            break;
        case radioButtonDrawable:
            states.addState(new int[] {CHECKED}, box(0xFF1E78C8, 0xFF1E78C8, 100));
            states.addState(new int[0], box(Color.WHITE, 0xFF757575, 100));
            break;
        case listBackground:
            states.addState(new int[] {PRESSED}, box(0xFFBBDEFB, 0xFFBBDEFB, 0));
            states.addState(new int[0], box(Color.WHITE, Color.WHITE, 0));
            break;
        case codeButtonBg:
            states.addState(new int[] {DISABLED}, box(0xFFBDBDBD, 0xFFBDBDBD, 8));
            states.addState(new int[] {PRESSED}, box(0xFFBF5F00, 0xFFBF5F00, 8));
            states.addState(new int[0], box(0xFFF59A23, 0xFFF59A23, 8));
            break;
        case secondaryButtonBg:
            states.addState(new int[] {PRESSED}, box(0xFFBDBDBD, 0xFF9E9E9E, 8));
            states.addState(new int[0], box(0xFFE0E0E0, 0xFF9E9E9E, 8));
            break;
        default:
            states.addState(new int[] {DISABLED}, box(0xFF9E9E9E, 0xFF9E9E9E, 8));
            states.addState(new int[] {PRESSED}, box(0xFF15548C, 0xFF15548C, 8));
            states.addState(new int[0], box(0xFF1E78C8, 0xFF1E78C8, 8));
        }
        return states;
    }

    public static ColorStateList createColorStateList(int[] colors) {
        return new ColorStateList(new int[][] {{-PRESSED}, {PRESSED}}, colors);
    }

    /** Images by the engine's ids: 1020 check box, 1022/1023 CVN2 icon and help, 1026 title bar, 1027 logo, 1035 loading. */
    public Drawable getDrawable(int id) {
        switch (id) {
        case 1020:
            StateListDrawable check = new StateListDrawable();
            check.addState(new int[] {android.R.attr.state_selected}, box(0xFF1E78C8, 0xFF1E78C8, 4));
            check.addState(new int[0], box(Color.WHITE, 0xFF757575, 4));
            return check;
        case 1022:
            return word(0xFF757575, Color.WHITE, "?");
        case 1023:
            return word(Color.WHITE, 0xFF1A1A1A, "CVN2: last 3 digits on the back");
        case 1026:
            return box(0xFF1E78C8, 0xFF1E78C8, 0);
        default:
            return word(Color.WHITE, 0xFF1E78C8, "UnionPay");
        }
    }

    private static GradientDrawable box(int fill, int border, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(2, border);
        d.setCornerRadius(radius);
        d.setSize(40, 40);
        return d;
    }

    private static ShapeDrawable arrow(int color) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 5);
        path.lineTo(0, 10);
        path.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 10, 10));
        d.getPaint().setColor(color);
        d.setIntrinsicWidth(40);
        d.setIntrinsicHeight(40);
        return d;
    }

    /** A filled rectangle with a word on it. */
    private static ShapeDrawable word(int fill, final int textColor, final String text) {
        ShapeDrawable d = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                super.draw(canvas, paint);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(textColor);
                p.setTextAlign(Paint.Align.CENTER);
                p.setTextSize(getHeight() / 2);
                while (p.getTextSize() > 6 && p.measureText(text) > getWidth())
                    p.setTextSize(p.getTextSize() - 1);
                canvas.drawText(text, getWidth() / 2, getHeight() / 2 + p.getTextSize() / 3, p);
            }
        });
        d.getPaint().setColor(fill);
        d.setIntrinsicWidth(40);
        d.setIntrinsicHeight(40);
        return d;
    }
}
