/*
 * Converts between pixels and density-independent pixels using the display density of the given
 * context.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;

public class DisplayUtil {

    static {
        ELibrary.getLibrary().i1("MTY1Nw==");
    }

    public static int[] getScreenSize(Activity activity) {
        return null;
    }

    public static int pxToDip(final Context context, final float pixel) {
        return (int) (pixel / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density 1.5,
     * 11 dp is 16.5 + 0.5, giving 17 px.
     */
    public static int dipToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
