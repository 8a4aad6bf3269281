package com.brinevik.zjrc.mbank.android.android.entity.ad;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 广告对象vo
 * 
 */
public class AdVo extends ResponseData {

	/**
	 * Keep this value fixed. Java serialization rejects data written under a different UID with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5366484888761852251L;

	private int id;
	private String title;
	private String time;
	private String image;
	private String content;

	// native library hook for this class
	static {
		// Runs once, when AdVo is first initialized. If i1 throws, every later use of the class
		// fails.
		ELibrary.getLibrary().i1("MTQ1NA==");
	}

	public int getId() {
		return 0;
	}

	public void setId(int id) {
	}

	public String getTitle() {
		return null;
	}

	public void setTitle(String title) {
	}

	public String getTime() {
		return null;
	}

	public void setTime(String time) {
	}

	public String getImage() {
		return null;
	}

	public void setImage(String image) {
	}

	public String getContent() {
		return null;
	}

	public void setContent(String content) {
	}
}
