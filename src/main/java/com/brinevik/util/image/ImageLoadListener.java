package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Callback given the bitmap together with the view and URL it was requested for.
 */
public interface ImageLoadListener {
	
	/**
	 * callback method when image download complete.
	 * 
	 * @param bitmap if download fail, it will be null.
	 * @param imageView
	 * @param imageUrl
	 */
	void onImageLoaded(Bitmap bitmap, ImageView imageView, String imageUrl);
}
