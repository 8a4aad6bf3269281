/*
 * A listener that ignores every result. displayThumbnail uses it because ThumbnailResultHandler
 * already puts a successful bitmap into the tagged view.
 */
package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.edog.ELibrary;

class EmptyImageListener implements ImageLoadListener {
	final AsyncImageLoader loader;
	
	static{
		ELibrary.getLibrary().i1("MTE1NQ==");
	}	
	
	EmptyImageListener(AsyncImageLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onImageLoaded(Bitmap bitmap, ImageView imageView, String imageUrl) {
	}
}
