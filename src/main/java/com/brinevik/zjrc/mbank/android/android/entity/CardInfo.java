/*
 * Response data that carries a custType string and a list of QRCodeVo items. custType has a getter
 * and a setter, while the list has only a getter and starts null.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.List;

/**
 * @ClassName: CardInfo
 * @Description: 获取二维码列表信息
 */
public class CardInfo extends ResponseData{
	static {
		ELibrary.getLibrary().i1("MTQzOA==");
	}
	public String getCustType() {
		return custType;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public List<QRCodeVo> getList() {
		return list;
	}
	private static final long serialVersionUID = 1L;
	private String custType;
    private List<QRCodeVo> list;

}
