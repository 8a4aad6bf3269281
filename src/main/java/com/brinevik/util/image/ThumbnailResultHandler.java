/*
 * Handler for thumbnail requests, bound through the default constructor to the creating thread's
 * Looper. It sets the bitmap only if the view's tag still equals the requested URL, then always
 * calls the listener, passing null when the load failed.
 */
package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.edog.ELibrary;

class ThumbnailResultHandler extends Handler {
	
	final String imageUrl;
	final ImageView imageView;
	final ImageLoadListener listener;
	final AsyncImageLoader loader;
	
	static{
		ELibrary.getLibrary().i1("MTE1Mw==");
	}	
	
	ThumbnailResultHandler(AsyncImageLoader loader, ImageLoadListener listener, ImageView imageView, String imageUrl) {
		this.loader = loader;
		this.listener = listener;
		this.imageView = imageView;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Only what == 1 carries a bitmap; the task's failure message is -1 with null.
		Bitmap bitmap = msg.what == 1 ? (Bitmap) msg.obj : null;
		// The view may have been reused for another URL meanwhile.
		if (bitmap != null && imageUrl.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
		listener.onImageLoaded(bitmap, imageView, imageUrl);
	}

}
