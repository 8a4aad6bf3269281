/*
 * Response data that pairs a customer number, CUS_NO, with a mobile number, MOBILE_NO. The plain
 * getters and setters keep the fields' upper-case spelling in their names.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * @ClassName: CustomNoVo
 * @Description: 返回手机号跟客户号
 */
public class CustomNoVo extends ResponseData{
	//客户号
	private String CUS_NO;
	//手机号
	private String MOBILE_NO;
	static {
		ELibrary.getLibrary().i1("MTQzOQ==");
	}
	public String getCUS_NO() {
		return CUS_NO;
	}
	public void setCUS_NO(String cUSNO) {
		this.CUS_NO = cUSNO;
	}
	public String getMOBILE_NO() {
		return MOBILE_NO;
	}
	public void setMOBILE_NO(String mOBILENO) {
		this.MOBILE_NO = mOBILENO;
	}
	private static final long serialVersionUID = 1L;

}
