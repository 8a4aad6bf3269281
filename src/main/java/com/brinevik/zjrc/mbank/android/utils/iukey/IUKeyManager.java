/*
 * Holds one process-wide Bank_ZJNX device object, created and initialized on the first getInstance
 * call, and forwards connect, sign, password change and disconnect to it. Results come back
 * through the OnSafeCallback each caller supplies rather than as return values.
 */
package com.brinevik.zjrc.mbank.android.utils.iukey;

import android.content.Context;

import com.seltarix.app.Bank_ZJNX;
import com.seltarix.bluekey.ZJNXIUKeyInterface.OnSafeCallback;
import com.brinevik.log.Logger;

public class IUKeyManager {
	private static IUKeyManager instance = null;
	private Context context;
	public Bank_ZJNX bankDevice;

	private IUKeyManager(Context mContext) {
		this.context = mContext;
		bankDevice = new Bank_ZJNX();
		bankDevice.initialize(mContext);
	}

	/**
	 * The Context given on the first call is kept for the instance's lifetime; contexts passed on
	 * later calls are ignored.
	 */
	public static IUKeyManager getInstance(Context mContext) {
		if (instance == null) {
			instance = new IUKeyManager(mContext);
		}
		return instance;
	}

	public void disconnect() {
		this.bankDevice.disConnectBth();
	}

	public void connect(DeviceInfo deviceInfo, OnSafeCallback<String> callback) {
		if (deviceInfo == null) {
			Logger.logErrorMessage("IUKeyUtils", "未获取蓝牙对象");
			// With no device info no scan starts; the callback still receives code 1 and null
			// data, so the caller always hears back.
			callback.onResult(1, null);
		} else {
			bankDevice.ScanAndConnect(context, 20, deviceInfo.getSN(), callback);
		}
	}

	// 签名
	public void sign(String challenge, String pin, OnSafeCallback<String> callback) {
		bankDevice.signAsync(challenge, pin, callback);
	}

	public void changePassword(String oldPassword, String newPassword, OnSafeCallback<String> callback) {
		bankDevice.changPassword(oldPassword, newPassword, callback);
	}

}
