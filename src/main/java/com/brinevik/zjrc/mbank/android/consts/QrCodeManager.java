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

	public static synchronized QrCodeManager getInstance() {
		if (instance == null) {
			instance = new QrCodeManager();
		}
		return instance;
	}

	/**
	 * A code stays payable this long after it was shown: a code replaced by the refresh a moment
	 * after the cashier scanned it still finds its order.
	 */
	private static final String VALID_MILLIS = "120000";

	/** 二维码集合 */
	private List<QrCodeItem> items = new ArrayList<QrCodeItem>();

	/**
	 * 获取时间戳
	 */
	private Long toTimestamp(String nowTime, String time, String millisecond) {
		// the time left until time + millisecond, seen from nowTime; null when one is not a number
		try {
			return Long.parseLong(time) + Long.parseLong(millisecond) - Long.parseLong(nowTime);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private void addItem(QrCodeItem item) {
		items.add(0, item);
		String now = String.valueOf(System.currentTimeMillis());
		for (int i = items.size() - 1; i > 0; i--) {
			Long left = toTimestamp(now, items.get(i).getCreateTime(), VALID_MILLIS);
			if (left == null || left <= 0) {
				items.remove(i);
			}
		}
	}

	/** The code URLs still payable, newest first, joined by commas. */
	private String generateCode() {
		StringBuilder codes = new StringBuilder();
		for (QrCodeItem item : items) {
			if (codes.length() > 0) {
				codes.append(',');
			}
			codes.append(item.getQrCodeVo().getCodeUrl());
		}
		return codes.toString();
	}

	/**
	 * 添加二维码
	 */
	public void addQrCode(QRCodeVo qrCodeVo) {
		addItem(new QrCodeItem(this, qrCodeVo, String.valueOf(System.currentTimeMillis())));
	}

	public String getCurrentCode() {
		return generateCode();
	}

	/**
	 * 清除所有的二维码
	 */
	public void clearAll() {
		items.clear();
	}

}
