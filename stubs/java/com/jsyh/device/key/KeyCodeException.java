// Stand-in for the Bluetooth key driver library com.jsyh.device.key, which is not in the tree: the error a
// driver call throws before it starts (2 key not found, 3 busy, 11 bad parameters, 14 battery low).
package com.jsyh.device.key;

public class KeyCodeException extends Exception {
	private final int errorCode;

	public KeyCodeException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
