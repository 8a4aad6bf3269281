package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.entity.ResponseData;

public class QRCodeVo extends ResponseData {
	private static final long serialVersionUID = 1L;

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQ0Ng==");
	}

	public int getNeedLogin() {
		return 0;
	}

	public void setNeedLogin(int needLogin) {

	}

	public String getCardNo() {
		return null;
	}

	public void setCardNo(String cardNo) {

	}

	public String getCodeUrl() {
		return null;
	}

	public void setCodeUrl(String codeUrl) {

	}

	private String cardNo;

	private String codeUrl;

	/**
	 * needLogin is an int, so an unset value reads as 0.
	 */
	private int needLogin;

}
