/*
 * Declares static helpers for decoding a sampled bitmap from a URI and computing a sample size; as
 * shown, they return null and 0.
 */
package com.brinevik.common.zxing.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.edog.ELibrary;

public class BitmapDecoder {
    static {
        ELibrary.getLibrary().i1("MTEzNg==");
    }


    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int maxPixels) {

        return null;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return 0;
    }


}
