package com.brinevik.image.loader;

import android.graphics.Bitmap;

import com.edog.ELibrary;

public class DefaultBitmapProvider implements BitmapProvider {

	static {
		ELibrary.getLibrary().i1("MTE1MQ==");
	}

	@Override
	public Bitmap loadBitmap(String url) {
		return null;
	}

}
