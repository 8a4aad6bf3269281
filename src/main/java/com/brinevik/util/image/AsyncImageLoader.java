/*
 * Puts images into ImageViews from memory, then from files in a cache directory, and otherwise
 * from the network through a BitmapProvider. The display methods show a default resource, tag the
 * view with the URL and start an ImageDownloadTask on a new thread. The task posts its result to a
 * LoadResultHandler or ThumbnailResultHandler, which sets the bitmap only while the tag still
 * matches. The task reads and updates this loader's memoryCache, cachedFiles, useCache and the
 * static cacheDir.
 */
package com.brinevik.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import com.brinevik.log.Logger;
import com.brinevik.mbank.crypto.Hasher;
import com.brinevik.util.FormatUtil;
import com.brinevik.util.StringUtil;
import com.brinevik.image.loader.BitmapProvider;
import com.brinevik.image.loader.DefaultBitmapProvider;

import java.io.File;
import java.util.List;

public class AsyncImageLoader {
	
	private static AsyncImageLoader instance = null;
	
	/**
	 * Static, so every constructor overwrites it and all loaders and tasks share the last value
	 * set. Keys are appended directly, so it must end with '/'.
	 */
	public static String cacheDir = FormatUtil.getStoragePath()+"/ydyx/image/";
	/**
	 * Target width used when no thumbnail size is given; ImageDownloadTask shrinks downloads below
	 * it.
	 */
	static int maxThumbSize = 300;
	/**
	 * Memory cache keeping at most 10 bitmaps strongly referenced.
	 */
	ImageMemoryCache memoryCache = null;
	private BitmapProvider downloader = null;
	/**
	 * When false, both cache levels are skipped on read and on write.
	 */
	boolean useCache = true;
	/**
	 * Files found in cacheDir at construction; download tasks append each file they write.
	 */
	List<File> cachedFiles;
	CacheFileManager fileManager;
	private LoadCallback loadCallback;
	
	public AsyncImageLoader() {
		memoryCache = new ImageMemoryCache(10);
		// This constructor always uses CACHE_PIC under the external storage root.
		cacheDir=Environment.getExternalStorageDirectory() + "/CACHE_PIC/";
		Logger.logDebug("AsyncImageLoader","图片工具类初始化");
        fileManager = new CacheFileManager();
        cachedFiles = fileManager.listCachedFiles(cacheDir);
        setDownloader(new DefaultBitmapProvider());
	}
	
	public AsyncImageLoader(Context context) {
		memoryCache = new ImageMemoryCache(10);
		try{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// Only when storage is mounted does the app's external cache dir replace the
				// previous static value. If getExternalCacheDir returns null, the resulting
				// exception is caught and logged.
				cacheDir = context.getExternalCacheDir().getAbsolutePath() + "/";
			}
		}catch(Exception e){
			Logger.logError("AsyncImageLoader", e.getMessage(), e);
		}
		Logger.logDebug("AsyncImageLoader","图片工具类初始化");
        fileManager = new CacheFileManager();
        cachedFiles = fileManager.listCachedFiles(cacheDir);
        setDownloader(new DefaultBitmapProvider());
	}

	//从内存或SD卡缓存中读取图片，size > 0 时读取对应大小的缩略图
	private Bitmap loadFromCache(String imageUrl,int size) {
		String key = null;
    	try {  
    		// Key derivation here must stay identical to ImageDownloadTask's, or the two will not
    		// find each other's cache entries.
    		key = Hasher.hash(imageUrl);
        } catch (Exception e) {    
        	e.printStackTrace();
        	//无法计算摘要时，从地址中截取文件名作为key
        	if(imageUrl.indexOf(".") == -1 || imageUrl.indexOf("/") == -1){
        		// With no dot or no slash: text before the last dot if there is a dot, else text
        		// after the last slash, else the whole URL; "img.png" gives "img".
        		key = imageUrl.indexOf(".") != -1 ? imageUrl.substring(0,imageUrl.lastIndexOf(".")) : imageUrl.indexOf("/") != -1 ? imageUrl.substring(imageUrl.lastIndexOf("/")+1) : imageUrl;
        	}else{        	
        		key = imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.lastIndexOf("."));
        	}
        }  
	    
    	if(size > 0){
    		// Thumbnail sizes are cached apart from each other and from the full image: key "b"
    		// with size 120 becomes "b_120".
    		key += "_" + size;
    	}
    	
    	Bitmap bitmap = null;
		// Memory first; the file is read only on a memory miss with storage mounted. A file hit is
		// not copied back into memory.
		if (useCache && memoryCache.getBitmap(key) != null) {
            bitmap = memoryCache.getBitmap(key);
        } else {
        	if (useCache && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        		File file = new File(cacheDir + key);
            	if (file.exists()) {
            		try{
            			// An OutOfMemoryError while decoding is swallowed, leaving null, so the
            			// caller falls back to the default image and an async load.
            			bitmap = BitmapFactory.decodeFile(cacheDir + key);
            		}catch(OutOfMemoryError e){
            			
            		}
            	}
        	}
        }
		return bitmap;
	}
	
	/**
	 * 获得单例
	 */
	public static AsyncImageLoader getInstance(Context context){
		// Not synchronized; the first call's context sets up the instance, and later contexts are
		// ignored.
		if(instance == null){
			instance = new AsyncImageLoader(context);
		}
		return instance;
	}

	public BitmapProvider getDownloader() {
		return downloader;
	}

	public void setDownloader(BitmapProvider downloader) {
		this.downloader = downloader;
	}

	/**
	 * asynchronous bitmap downloading task. will executed in thread.
	 * 
	 * @param imageUrl
	 * @param size
	 * @param mHandler handler receiving the result
	 */
	void loadInBackground(String imageUrl, int size, Handler mHandler) {
		// One new thread per request, with no pool or queue.
		new Thread(new ImageDownloadTask(this, imageUrl,size,mHandler)).start();
	}
	
	/**
	 * 异步缩略图加载 
	 * @param imageUrl 图片key
	 * @param size 缩略图大小 <= 0 默认
	 * @param imageView
	 * @param imageLoadListener
	 */
	public void displayThumbnailAsync(String imageUrl, int size, ImageView imageView, ImageLoadListener imageLoadListener) {
		// The handler is created here, so the result is delivered on this calling thread, which
		// needs a Looper (normally the UI thread).
		loadInBackground(imageUrl,size,new ThumbnailResultHandler(this,imageLoadListener, imageView, imageUrl));
	}
	
	/**
	 * 缩略图加载
	 * @param imageUrl 图片地址
	 * @param size 缩略图大小 <= 0 默认
	 * @param imageView
	 * @param defaultRefId
	 */
	public void displayThumbnail(String imageUrl, int size, ImageView imageView, int defaultRefId) {
		if (StringUtil.isEmpty(imageUrl)) {
			imageView.setImageResource(defaultRefId);
		} else {
			// Unlike displayImage, no cache check happens here; the background task performs it.
			// The tag lets the handler reject results for a recycled view.
			imageView.setImageResource(defaultRefId);
			imageView.setTag(imageUrl);
			// The request goes through this instance.
			displayThumbnailAsync(imageUrl,size,imageView, new EmptyImageListener(this));
		}
	}
	
	/**
	 * 异步图片加载
	 * @param imageUrl
	 * @param imageView
	 * @param imageLoadListener
	 */
	public void displayImageAsync(String imageUrl, ImageView imageView, ImageLoadListener imageLoadListener) {
		loadInBackground(imageUrl,0,new LoadResultHandler(this, imageLoadListener, imageView, imageUrl));
	}
	
	/**
	 * 图片加载，缓存中没有时异步加载
	 * @param imageUrl
	 * @param imageView
	 * @param defaultRefId
	 */
	public void displayImage(String imageUrl, ImageView imageView, int defaultRefId) {
		if (StringUtil.isEmpty(imageUrl)) {
			imageView.setImageResource(defaultRefId);
		} else {
			// Synchronous cache lookup on the calling thread, which may decode a file from disk.
			Bitmap bitmap = loadFromCache(imageUrl,0);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(defaultRefId);
				imageView.setTag(imageUrl);
				// LoadResultHandler itself sets a successful bitmap on the tagged view, so the
				// listener has nothing to do.
				displayImageAsync(imageUrl, imageView,new NoOpImageListener(this));
			}
		}
	}
}
