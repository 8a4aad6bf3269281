// Stand-in for the Bluetooth key driver library com.jsyh.device.key, which is not in the tree: a key driver
// signs and changes the PIN, reporting to a BOCCallback, and throws KeyCodeException when it cannot start.
package com.jsyh.device.key;

import android.app.Activity;

public abstract class KeyDriver {

	public interface OnSafeCallback<T> {
		void onResult(int resultCode, T data);
	}

	public abstract void sign(Activity activity, String sn, String data, String pin, String sessionId,
			BockeyAlgorithm signAlg, BockeyAlgorithm hashAlg, BOCCallback callback) throws KeyCodeException;

	public abstract void modifyPIN(Activity activity, String sn, String oldPin, String newPin, String sessionId,
			BOCCallback callback) throws KeyCodeException;

	public abstract void BleClose() throws KeyCodeException;
}
