/*
 * Holds one advertisement record (id, title, time, image, content) as plain fields with paired
 * getters and setters and no logic. Values pass through unchanged, so any parsing of the time or
 * image string is left to callers.
 */
package com.brinevik.zjrc.mbank.android.android.entity.ad;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 广告对象vo
 * 
 */
public class AdVo extends ResponseData {

	private static final long serialVersionUID = -5366484888761852251L;

	/**
	 * A primitive int, so an id that was never set reads as 0 rather than null, and callers cannot
	 * tell a missing id from a real 0.
	 */
	private int id;
	private String title;
	private String time;
	private String image;
	private String content;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ1NA==");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
