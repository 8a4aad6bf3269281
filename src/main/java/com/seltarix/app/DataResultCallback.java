/*
 * Turns the key manager's result for plain operations into the app callback, always forwarding the
 * data string with the converted check code.
 */
package com.seltarix.app;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.seltarix.bluetooth.ResultCallback;

class DataResultCallback implements ResultCallback {
	static
	{
		ELibrary.getLibrary().i1("NjU0");
	}

	private final ZJNXIUKeyInterface.OnSafeCallback callback;
	private Bank_ZJNX outer;
	DataResultCallback(Bank_ZJNX outer,final ZJNXIUKeyInterface.OnSafeCallback callback)
	{
		this.callback = callback;
		this.outer = outer;
	}
	/**
	 * errorCode and errorInfo are dropped whatever the check code. A failed connect reporting 1
	 * reaches the app as (1, data).
	 */
	@Override
	public void returnResult(int checkCode, String errorCode, String errorInfo, String data) {
		// connect, PIN change, SN, CN, unpair: the value comes in data
		callback.onResult(outer.errorCodeConvert(checkCode), data);
	}
}
