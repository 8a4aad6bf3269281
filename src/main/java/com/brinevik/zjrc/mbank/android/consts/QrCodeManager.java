package com.brinevik.zjrc.mbank.android.consts;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码
 */
public class QrCodeManager {
	static{
		ELibrary.getLibrary().i1("MTYyMA==");
	}
	/**
	 * Shared instance. The constructor is private, so instances come only through getInstance.
	 */
	private static QrCodeManager instance;

	private QrCodeManager() {
		super();
	}

	public static QrCodeManager getInstance() {
		return null;
	}

	/** 二维码集合 */
	private List<QrCodeItem> items = new ArrayList<QrCodeItem>();

	/**
	 * 获取时间戳
	 */
	private Long toTimestamp(String nowTime, String time, String millisecond) {
		return null;
	}

	private void addItem(QrCodeItem item) {
	}

	private String generateCode() {
		return null;
	}

	/**
	 * 添加二维码
	 */
	public void addQrCode(QRCodeVo qrCodeVo) {
	}

	public String getCurrentCode() {
		return null;
	}

	/**
	 * 清除所有的二维码
	 */
	public void clearAll() {
	}

}
