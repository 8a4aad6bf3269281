/*
 * Two-tier bitmap cache. Up to capacity entries are held strongly in bitmapMap, with keyOrder
 * listing their keys from least to most recently used. Entries pushed past capacity move to
 * softMap, where the garbage collector may reclaim them. getBitmap and putBitmap are synchronized,
 * so download threads and the UI thread can share one instance.
 */
package com.brinevik.util.image;

import android.graphics.Bitmap;

import com.edog.ELibrary;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片内存缓存
 *
 */
public class ImageMemoryCache{  
	
	private Map<String,Bitmap> bitmapMap = null;
	private Map<String,SoftReference<Bitmap>> softMap = null;
	private int capacity = 0;
	/**
	 * Holds only bitmapMap's keys, oldest first; putBitmap keeps its size at most capacity.
	 */
	private List<String> keyOrder = null;
	
	static{
		ELibrary.getLibrary().i1("MTE1Ng==");
	}
	
	public ImageMemoryCache(int capacity){
		this.capacity = capacity;
		bitmapMap = new HashMap<String,Bitmap>();
		softMap = new HashMap<String, SoftReference<Bitmap>>();
		keyOrder = new ArrayList<String>();
	}
	
	private Bitmap getSoftBitmap(String key){
		SoftReference<Bitmap> ref = softMap.get(key);
		if (ref == null) {
			return null;
		}
		Bitmap bitmap = ref.get();
		if (bitmap == null) {
			// A reference already cleared by the collector is dropped so the map keeps no dead
			// entries.
			softMap.remove(key);
		}
		return bitmap;
	}

	/**
	 * 获取图片
	 * @param key
	 * @return
	 */
	public synchronized Bitmap getBitmap(String key){
		Bitmap bitmap = bitmapMap.get(key);
		if (bitmap != null) {
			// most recently used last
			keyOrder.remove(key);
			keyOrder.add(key);
			return bitmap;
		}
		// A soft hit is returned but not promoted back into the strong tier.
		return getSoftBitmap(key);
     }  
     
	 /**
	  * 缓存图片。
	  */
	 public synchronized void putBitmap(String key, Bitmap bitmap){
		 keyOrder.remove(key);
		 keyOrder.add(key);
		 bitmapMap.put(key, bitmap);
		 // Removing the soft copy keeps each key in at most one tier.
		 softMap.remove(key);
		 // Past the capacity the least recently used images are held only softly.
		 while (keyOrder.size() > capacity) {
			 String eldest = keyOrder.remove(0);
			 // With capacity 10, the eleventh distinct key moves keyOrder's first key and its
			 // bitmap to softMap.
			 softMap.put(eldest, new SoftReference<Bitmap>(bitmapMap.remove(eldest)));
		 }
     }  
 }
