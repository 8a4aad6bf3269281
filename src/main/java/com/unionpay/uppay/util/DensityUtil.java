package com.unionpay.uppay.util;

import android.content.res.Resources;

/**
 * Sizes of the payment screens. Layout sizes are given for a 720 px wide screen and scaled to
 * screenWidth; text sizes are sp and stay as given.
 */
public final class DensityUtil {

    public static int screenWidth = 720;

    public static int toTextSize(int size) {
        return size;
    }

    public static float scaleTextSize(int size) {
        return size;
    }

    public static int scaleWidth(int size) {
        return size * screenWidth / 720;
    }

    public static int scaleHeight(int size) {
        return scaleWidth(size);
    }

    public static int toPx(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int toPixels(int dip) {
        return toPx(dip);
    }

    public static int toScaledPixels(int dip) {
        return toPx(dip);
    }
}
