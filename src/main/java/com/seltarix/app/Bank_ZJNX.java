/*
 * Adapts the inherited Bluetooth key manager to the ZJNX key interface. Each callback-taking
 * method first installs a result adapter through setReurnResultInfterface, then starts the
 * matching inherited operation. The operation's outcome then reaches the app's OnSafeCallback
 * through that adapter. Certificate reads and signing have their own adapters because their
 * payload sits in a different result string; the other operations use DataResultCallback. The
 * adapters call errorCodeConvert on this instance to map each result code.
 */
package com.seltarix.app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.seltarix.bluetooth.KeyDeviceManager;
import com.seltarix.crypto.BluetoothReflectUtil;
import com.seltarix.crypto.DeviceFlags;

public class Bank_ZJNX extends KeyDeviceManager  implements ZJNXIUKeyInterface{
	private boolean dy = false;

	/**
	 * Runs once when the class is first initialized, before any method here can execute.
	 */
	static
	{
		ELibrary.getLibrary().i1("NjU3");
	}
	@Override
	public void setProjectParams() {
		// Both settings are static members of DeviceFlags, so they apply process-wide, not only to
		// this instance.
		DeviceFlags.setReadyState();
		DeviceFlags.loadCertData = true;
	}

	public void ScanAndConnect(Context context,int timeout, String type, final ZJNXIUKeyInterface.OnSafeCallback callback) {
		// Unlike connect, no scan initialization result is checked here; scanning and connecting
		// are left to the inherited scanAllTypeDeviceAndConnect.
		invokeCallback(callback);
		scanAllTypeDeviceAndConnect(context, timeout, type);
	}

	@Override
	public void connect(Context context,int timeout, String type,final ZJNXIUKeyInterface.OnSafeCallback callback) {
		invokeCallback(callback);
		// If scan initialization with first argument 0 fails, no connection is tried and code 1
		// goes through the DataResultCallback just installed, so the app receives result code 1.
		if (scanAllInit(0, type)) {
			connect(context, timeout, type);
		} else {
			returnResultCode(1);
		}
	}

	@Override
	public void GetVerifyCode(Context context,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void cancelPair(String url,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		invokeCallback(callback);
		// url is taken as a Bluetooth MAC address, and getRemoteDevice throws
		// IllegalArgumentException for a malformed one. Bond removal goes through the reflection
		// helper; true reports 0 and false reports 1.
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(url);
		returnResultCode(BluetoothReflectUtil.removeBond(device.getClass(), device) ? 0 : 1);
	}

	@Override
	public void changPassword(String strPassword,String verCode,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		invokeCallback(callback);
		changPassword(strPassword, verCode);
	}

	/**
	 * The key's bank id (decoded with the 0xFF tail of its buffer) must hold this bank's code.
	 */
	@Override
	public boolean checkProjectID(String ProjectId) {
		return ProjectId != null && ProjectId.contains(DeviceFlags.vendorCode);
	}

	/**
	 * The SDK's codes are passed on as they are.
	 */
	@Override
	public int errorCodeConvert(int errorCode) {
		return errorCode;
	}

	@Override
	public void getCN(ZJNXIUKeyInterface.OnSafeCallback callback) {
		invokeCallback(callback);
		getCN();
	}

	@Override
	public void getCert(ZJNXIUKeyInterface.OnSafeCallback callback) {
		// Uses CertResultCallback instead of invokeCallback so that on success the certificate,
		// carried in the errorCode string, is passed on.
		setReurnResultInfterface(new CertResultCallback(this, callback));
		getCert();
	}

	@Override
	public void getSN(ZJNXIUKeyInterface.OnSafeCallback callback) {
		invokeCallback(callback);
		getSN();
	}

	@Override
	public void modifyName(String strName,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void signAsync(String sess,String msg,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		// SignResultCallback passes errorInfo (the signature) on success and data (the retries
		// left) otherwise.
		setReurnResultInfterface(new SignResultCallback(this, callback));
		signAsync(sess, msg, -1, -1);
	}

	@Override
	public void SetVerifyCode(Context context, String strPsd,
			OnSafeCallback callback) {
		
	}
	private void invokeCallback(final ZJNXIUKeyInterface.OnSafeCallback callback)
	{
		setReurnResultInfterface(new DataResultCallback(this, callback));
	}
}
