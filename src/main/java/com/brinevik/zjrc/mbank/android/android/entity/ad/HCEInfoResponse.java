/*
 * Carries a result code and one logon identifier as strings, set and read through accessors with
 * no checks, so null or empty values pass through exactly as given.
 */
package com.brinevik.zjrc.mbank.android.android.entity.ad;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 客户手机银行信息
 */
public class HCEInfoResponse extends ResponseData {
	private static final long serialVersionUID = 1L;

	/**
	 * 返回结果
	 */
	private String RspCode;

	/**
	 * 银联卡号
	 */
	private String MHL_LOGONID;

	// native library hook for this class
	static {
		// Runs once, when the class is first initialized and before any instance exists.
		ELibrary.getLibrary().i1("MTQ1NQ==");
	}

	public String getRspCode() {
		return RspCode;
	}

	public void setRspCode(String rspCode) {
		this.RspCode = rspCode;
	}

	public String getMHL_LOGONID() {
		return MHL_LOGONID;
	}

	public void setMHL_LOGONID(String mHL_LOGONID) {
		this.MHL_LOGONID = mHL_LOGONID;
	}
}
