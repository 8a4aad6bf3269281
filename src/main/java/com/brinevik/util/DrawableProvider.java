/*
 * Decodes drawable resources into bitmaps, wraps them as BitmapDrawables and remembers each
 * bitmap, so clear() can recycle them together. Drawables handed out must no longer be drawn once
 * clear() has run.
 */
package com.brinevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.edog.ELibrary;

import java.util.ArrayList;

public class DrawableProvider {
	private Context context = null;
	
	protected ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	
	public DrawableProvider(Context context){
		this.context = context;
	}

	public BitmapDrawable getDrawable(int resId){
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		// decodeResource gives null when the resource cannot be decoded; such calls are neither
		// tracked nor wrapped.
		if (bitmap == null) {
			return null;
		}
		bitmaps.add(bitmap);
		return new BitmapDrawable(context.getResources(), bitmap);
	}
	
	/** Recycles every bitmap handed out. */
	public void clear(){
		for (Bitmap bitmap : bitmaps) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		// Emptying the list lets the provider be reused without revisiting bitmaps already
		// recycled.
		bitmaps.clear();
	}

	static{
		ELibrary.getLibrary().i1("MTE2MQ==");
	}	
}
