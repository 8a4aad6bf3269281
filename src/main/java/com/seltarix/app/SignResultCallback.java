/*
 * Turns the key manager's result for a signing request into the app callback, picking the
 * signature or the retry count by check code.
 */
package com.seltarix.app;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.seltarix.bluetooth.ResultCallback;

class SignResultCallback implements ResultCallback {
	static
	{
		ELibrary.getLibrary().i1("NjU1");
	}
	private final ZJNXIUKeyInterface.OnSafeCallback callback;
	private Bank_ZJNX outer;
	SignResultCallback(Bank_ZJNX outer,final ZJNXIUKeyInterface.OnSafeCallback callback)
	{
		this.callback = callback;
		this.outer = outer;
	}
	/**
	 * Example: checkCode 0 sends (0, errorInfo), the signature; any other code, such as 2, sends
	 * (2, data), where data holds the retries left.
	 */
	@Override
	public void returnResult(int checkCode, String errorCode, String errorInfo, String data) {
		// sign: the signature on success, else the retries left in data
		callback.onResult(outer.errorCodeConvert(checkCode), checkCode == 0 ? errorInfo : data);
	}
}
