package com.seltarix.app;

import android.content.Context;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.seltarix.bluetooth.KeyDeviceManager;

/**
 * Implements ZJNXIUKeyInterface on top of KeyDeviceManager; operation results are reported through
 * an OnSafeCallback.
 */
public class Bank_ZJNX extends KeyDeviceManager  implements ZJNXIUKeyInterface{
	private boolean dy = false;

	/**
	 * Runs once when the class is loaded, before any instance exists or any method below can be
	 * called.
	 */
	static
	{
		ELibrary.getLibrary().i1("NjU3");
	}
	@Override
	public void setProjectParams() {
	}

	public void ScanAndConnect(Context context,int timeout, String type, final ZJNXIUKeyInterface.OnSafeCallback callback) {
	}

	@Override
	public void connect(Context context,int timeout, String type,final ZJNXIUKeyInterface.OnSafeCallback callback) {
	}

	@Override
	public void GetVerifyCode(Context context,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void cancelPair(String url,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void changPassword(String strPassword,String verCode,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	/**
	 * Returns false for every project ID, so no ID passes this check.
	 */
	@Override
	public boolean checkProjectID(String ProjectId) {
		return false;
	}

	/**
	 * Maps every error code to 0.
	 */
	@Override
	public int errorCodeConvert(int errorCode) {
		return 0;
	}

	@Override
	public void getCN(ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void getCert(ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void getSN(ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void modifyName(String strName,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void signAsync(String sess,String msg,
	ZJNXIUKeyInterface.OnSafeCallback callback) {
		
	}

	@Override
	public void SetVerifyCode(Context context, String strPsd,
			OnSafeCallback callback) {
		
	}
	private void invokeCallback(final ZJNXIUKeyInterface.OnSafeCallback callback)
	{
	}
}
