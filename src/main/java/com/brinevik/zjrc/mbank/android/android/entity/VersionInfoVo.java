/*
 * Response data that describes a version: app_id, newMno, newUrl, newVer, updateFlag and verNo,
 * all strings with getters and setters. Each field starts as an empty string, so a value that was
 * never set reads as "" rather than null. Callers comparing or parsing these values get empty
 * text, not a NullPointerException.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * @ClassName: VersionInfoVo
 * @Description: 获取版本详细信息
 */
public class VersionInfoVo extends ResponseData{

	private static final long serialVersionUID = -9163814378407974954L;
	/**
	 * app标识
	 */
	private String app_id = "";
	private String newMno = "";

	static {
		ELibrary.getLibrary().i1("MTQ1Mw==");
	}

	public String getNewMno() {
		return newMno;
	}
	public void setNewMno(String newMno) {
		this.newMno = newMno;
	}
	/**
	 * 新版本的URL
	 */
	private String newUrl = "";
	/**
	 * 新版本号
	 */
	private String newVer = "";//版本号
	/**
	 * 是否需要更新
	 */
	private String updateFlag = "";//是否需要更新

	/**
	 * 版本号
	 */
	private String verNo = "";

	public String getApp_id() {
		return app_id;
	}
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	public String getNewUrl() {
		return newUrl;
	}
	public void setNewUrl(String newUrl) {
		this.newUrl = newUrl;
	}
	public String getNewVer() {
		return newVer;
	}
	public void setNewVer(String newVer) {
		this.newVer = newVer;
	}
	/**
	 * updateFlag is kept as text, and this class neither reads nor checks its value.
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}
	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	public String getVerNo() {
		return verNo;
	}
	public void setVerNo(String verNo) {
		this.verNo = verNo;
	}

}
