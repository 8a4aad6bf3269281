package com.brinevik.util;

import android.content.Context;
import android.graphics.Bitmap;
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
		return null;
	}
	
	public void clear(){
	}

	static{
		// Runs once when the class is initialized, so it completes before the first
		// DrawableProvider is constructed.
		ELibrary.getLibrary().i1("MTE2MQ==");
	}	
}
