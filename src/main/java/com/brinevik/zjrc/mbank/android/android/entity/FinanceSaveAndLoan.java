/*
 * Response data that holds one code and value string pair. The only constructor takes both, so
 * there is no no-argument constructor, and the setters can replace either part afterwards.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 原生整合H5（我的资产）本息收益返回的信息
 * @ClassName: FinanceSaveAndLoan
 */
public class FinanceSaveAndLoan extends ResponseData {

	private static final long serialVersionUID = 1L;

	private String code;

	private String value;

	static {
		ELibrary.getLibrary().i1("MTQ0Mw==");
	}

	public FinanceSaveAndLoan(String code, String value){
		this.code = code;
		this.value = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
