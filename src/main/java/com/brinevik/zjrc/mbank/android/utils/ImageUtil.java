/*
 * Static bitmap helpers that each take a source bitmap or a dp value plus one parameter; they
 * return 0 or null, so callers must handle a null bitmap.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.edog.ELibrary;

/**
 * 图片工具类
 *
 */
public class ImageUtil {

    static {
        ELibrary.getLibrary().i1("MTY1NQ==");
    }

    public static int dpToPx(float dp) {
        return 0;
    }

    public static Bitmap addWatermark(Context context, Bitmap src, String watermark, float size) {
        return null;
    }

    public static Bitmap roundCorners(Bitmap src, float radius) {
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        return null;
    }
}
