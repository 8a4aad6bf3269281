/*
 * Declares static helpers to load or scale a bitmap to a width and height; as shown, both return
 * null.
 */
package com.brinevik.common.zxing.ui;

import android.graphics.Bitmap;

import com.edog.ELibrary;

public class BitmapUtils {
    static {
        ELibrary.getLibrary().i1("MTEzNQ==");
    }

    public static Bitmap loadScaledBitmap(String path, int width, int height) {


        return null;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, String path, int width, int height) {

        return null;
    }

}
