/*
 * Contract for obtaining a Bitmap for a given URL string.
 */
package com.brinevik.image.loader;

import android.graphics.Bitmap;

public interface BitmapProvider {

	public Bitmap loadBitmap(String url);

}
