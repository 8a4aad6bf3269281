/*
 * Background job for one image request. It derives the same key as AsyncImageLoader, tries the
 * loader's memory cache, then the file named by the key in cacheDir. Otherwise it downloads
 * through the loader's BitmapProvider, shrinks the image and writes it to both caches. It ends by
 * sending the handler what=1 with the bitmap, or -1 with null, to be handled on the handler's
 * thread.
 */
package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.brinevik.log.Logger;
import com.brinevik.mbank.crypto.Hasher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageDownloadTask implements Runnable {
	
	final AsyncImageLoader loader;
	Handler handler;
	String url;
	int size = 0;
	boolean active;
	
	ImageDownloadTask(AsyncImageLoader loader,String imageUrl,int size,Handler mHandler) {
		this.loader = loader;
		this.url = imageUrl;
		this.handler = mHandler;
		this.size = size;
		this.active = true;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = null;
		String key = null;
		
    	try {  
    		key = Hasher.hash(url);
        } catch (Exception e) {    
        	e.printStackTrace();
        	//无法计算摘要时，从地址中截取文件名作为key
        	if(url.indexOf(".") == -1 || url.indexOf("/") == -1){
        		key = url.indexOf(".") != -1 ? url.substring(0,url.lastIndexOf(".")) : url.indexOf("/") != -1 ? url.substring(url.lastIndexOf("/")+1) : url;
        	}else{        	
        		key = url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."));
        	}
        }  
    	
    	if(size > 0){
    		key += "_" + size;
    	}
    	
        //判断是否启用缓存 并且 一级缓存是否存在此图片。
        if(loader.useCache && loader.memoryCache.getBitmap(key) != null){
        	// getBitmap is called twice; each call also marks the key as most recently used.
        	bitmap = loader.memoryCache.getBitmap(key);
		}else{
				//判断SD是否挂载
				if(loader.useCache && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					File file = new File(loader.cacheDir + key);
	            	if (file.exists()) {
	            		try{
	            			// A disk hit is returned as is and not put into the memory cache, so
	            			// later misses decode the file again.
	            			bitmap = BitmapFactory.decodeFile(loader.cacheDir + key);
	            		}catch(OutOfMemoryError e){
	            			
	            		}
	            	}
				}
		}
	
        //如果都不存在，本地也没有此图片，直接下载
        if (bitmap == null) {
			Logger.logDebug("AsyncImageLoader","缓存中没有图片，网络加载");
            try {
            	// A thrown exception leaves bitmap null. A null return makes getWidth throw below,
            	// which is caught the same way, so either failure ends as a -1 message.
            	bitmap = loader.getDownloader().loadBitmap(url);
            	int junction = 0;
            	if(size > 0){
            		junction = bitmap.getWidth()/size;
            	}else{
            		junction = bitmap.getWidth()/AsyncImageLoader.maxThumbSize;
            	}
            	// Divisor is target-width division plus one: width 1000 with target 300 gives 3 +
            	// 1 = 4, so 250 wide. Width 299 gives 1 and stays unchanged. Since the divisor
            	// exceeds width/target, the new width always ends below the target.
            	junction = junction + 1;
            	int newWidth = bitmap.getWidth()/junction;
            	int newHeight = bitmap.getHeight()/junction;
            	Logger.logDebug("AsyncImageLoader","启动"+key+"=="+bitmap.getWidth()+":"+bitmap.getHeight()+"比例"+junction+"压缩后比例："+newWidth+":"+newHeight+"图片下载线程URL："+url);
            	// Both sides are divided by the same factor, so extractThumbnail keeps the aspect
            	// ratio and acts as a plain downscale.
            	bitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
            } catch (Exception e) {
            	Logger.logDebug("AsyncImageLoader","图片下载异常："+url);
                e.printStackTrace();
            }catch(OutOfMemoryError e){
            	// OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
            	Logger.logDebug("AsyncImageLoader","內存溢出："+url);
            	e.printStackTrace();
            }
            if(loader.useCache && bitmap != null){
				Logger.logDebug("AsyncImageLoader","图片下载成功，执行双缓存操作！");
                // Stored under the size-suffixed key, keeping thumbnails and full images apart.
                loader.memoryCache.putBitmap(key, bitmap);
                //存在SD卡中
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                	File directory = new File(loader.cacheDir);
	            	if (!directory.exists()) {
						// mkdir creates only the last directory level, not missing parents.
						directory.mkdir();
					}
	                File file = new File(loader.cacheDir + key);
	                Logger.logDebug("AsyncImageLoader","SD存储图片地址："+file.getPath());
	                if (!file.exists()) {
	                    try {
	                        file.createNewFile();
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                }
	                FileOutputStream fos;
                    try {
						fos = new FileOutputStream(file);
						// PNG is lossless, so the quality value 100 is ignored.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
	        			fos.close();
	        			// Reached only after the write succeeds, so only written files are added
	        			// to the list.
	        			loader.cachedFiles = loader.fileManager.addCachedFile(loader.cachedFiles, file, loader.cacheDir);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
	            }
            }else{//下载失败
				Logger.logDebug("AsyncImageLoader","下载drawable空值！");
            }
        }
        
        if (bitmap != null) {
            // 1 means success with the bitmap as obj; both result handlers treat any other code as
            // failure.
            Message message = handler.obtainMessage(1,bitmap);
            handler.sendMessage(message);
        } else {
            Message messagenull = handler.obtainMessage(-1,bitmap);
            handler.sendMessage(messagenull);
        }
    }
}
