/*
 * Response data with a login type, a password count and a request URL, each behind a getter and a
 * setter. The two ints are primitives and read 0 when unset, so 0 cannot be told apart from a
 * missing value; requestUrl reads null.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class QrOrderInfo extends ResponseData {

	private int loginType ; // 登录类型
	private int passwordCount; // 密码次数
	private String  requestUrl ; // 请求地址

	static {
		ELibrary.getLibrary().i1("MTQ0Nw==");
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public int getPasswordCount() {
		return passwordCount;
	}

	public void setPasswordCount(int passwordCount) {
		this.passwordCount = passwordCount;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	private static final long serialVersionUID = 1L;


}
