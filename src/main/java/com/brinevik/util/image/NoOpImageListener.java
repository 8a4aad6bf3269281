/*
 * A listener that does nothing. displayImage passes it because LoadResultHandler already puts a
 * successful bitmap into the tagged view.
 */
package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.edog.ELibrary;

class NoOpImageListener implements ImageLoadListener {
	
	final AsyncImageLoader loader;
	
	static{
		ELibrary.getLibrary().i1("MTE1NA==");
	}	
	
	NoOpImageListener(AsyncImageLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onImageLoaded(Bitmap bitmap, ImageView imageView, String imageUrl) {
	}
}
