/*
 * Turns the key manager's result for a certificate read into the app callback, choosing which
 * string carries the payload from the check code.
 */
package com.seltarix.app;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.seltarix.bluetooth.ResultCallback;

class CertResultCallback implements ResultCallback {
	static
	{
		ELibrary.getLibrary().i1("NjU2");
	}

	private final ZJNXIUKeyInterface.OnSafeCallback callback;
	private Bank_ZJNX outer;
	CertResultCallback(Bank_ZJNX outer,final ZJNXIUKeyInterface.OnSafeCallback callback)
	{
		this.callback = callback;
		this.outer = outer;
	}
	/**
	 * Example: checkCode 0 sends (0, errorCode); checkCode 3 sends (3, data). errorCodeConvert
	 * returns the code unchanged.
	 */
	@Override
	public void returnResult(int checkCode, String errorCode, String errorInfo, String data) {
		// certificate: the certificate on success
		callback.onResult(outer.errorCodeConvert(checkCode), checkCode == 0 ? errorCode : data);
	}
}
