/*
 * Response data for one QR code item in CardInfo's list: a card number, a code URL and an int
 * needLogin. needLogin is a primitive, so it reads 0 when it was never set, while the two strings
 * read null.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class QRCodeVo extends ResponseData {
	private static final long serialVersionUID = 1L;

	static {
		ELibrary.getLibrary().i1("MTQ0Ng==");
	}

	public int getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(int needLogin) {
		this.needLogin = needLogin;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCodeUrl() {
		return codeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	private String cardNo;

	private String codeUrl;

	private int needLogin;

}
