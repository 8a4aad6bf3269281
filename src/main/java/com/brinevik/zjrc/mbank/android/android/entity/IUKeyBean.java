/*
 * Carries a param, a pin, an integer type and a callback name. The no-argument constructor lets
 * the object be built field by field; the four-argument one sets everything at once. type is a
 * primitive int, so it reads 0 when never set, while the strings read null.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * iUKei向H5传参的json格式
 * @ClassName: IUKeyBean
 */
public class IUKeyBean extends ResponseData {
	private static final long serialVersionUID = 1L;

	//参数
	private String param;

	//密码
	private String pin;

	//类型
	private int type;

	//回调
	private String callback;

	static {
		ELibrary.getLibrary().i1("MTQ0NA==");
	}

	public IUKeyBean(){}

	public IUKeyBean(String param,String pin,int type,String callback){
		this.param = param;
		this.pin = pin;
		this.type = type;
		this.callback = callback;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCallback() {
		return callback;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}
}
