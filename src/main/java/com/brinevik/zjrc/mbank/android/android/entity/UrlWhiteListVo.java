/*
 * Response data for the URL white list: a flag and a results string, which UrlWhiteListCallback
 * saves to shared preferences. getResult and setResult read and write the field named results.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * @ClassName: UrlWhiteListVo
 * @Description: 获取网址白名单
 */
public class UrlWhiteListVo extends ResponseData{
	static {
		ELibrary.getLibrary().i1("MTQ1MQ==");
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getResult() {
		return results;
	}
	public void setResult(String result) {
		this.results = result;
	}
	private String results;//返回的结果
	private String flag;//标志

}
