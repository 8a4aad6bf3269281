/*
 * Downloads the bitmap through NetworkImageUtil; an IOException is logged with the URL and turned
 * into a null return, so callers must check for null.
 */
package com.brinevik.image.loader;

import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.util.image.NetworkImageUtil;

import java.io.IOException;

public class DefaultBitmapProvider implements BitmapProvider {

	static {
		ELibrary.getLibrary().i1("MTE1MQ==");
	}

	@Override
	public Bitmap loadBitmap(String url) {
		try {
			return NetworkImageUtil.downloadBitmap(url);
		} catch (IOException e) {
			Logger.logError("DefaultBitmapProvider", url, e);
			return null;
		}
	}

}
