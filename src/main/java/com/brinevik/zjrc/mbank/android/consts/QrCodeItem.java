/*
 * Holds one QR code together with the time it was created. QrCodeManager.addQrCode stores that
 * time as a string of epoch milliseconds and ages items out by parsing it.
 */
package com.brinevik.zjrc.mbank.android.consts;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;

/**
 * 二维码
 */
public class QrCodeItem extends ResponseData {
	static{
		ELibrary.getLibrary().i1("MTYxOQ==");
	}
	final QrCodeManager owner;
	private static final long serialVersionUID = 1L;
	/** 二维码对象 */
	private QRCodeVo qrCodeVo;
	/** 二维码生成的时间 */
	private String createTime;

	/**
	 * createTime is kept as given; one that does not parse as a number gets the item dropped on
	 * the next addition.
	 */
	public QrCodeItem(QrCodeManager owner, QRCodeVo qrCodeVo, String createTime) {
		super();
		this.owner = owner;
		this.qrCodeVo = qrCodeVo;
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public QRCodeVo getQrCodeVo() {
		return qrCodeVo;
	}
}
