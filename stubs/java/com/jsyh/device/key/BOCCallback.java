// Stand-in for the Bluetooth key driver library com.jsyh.device.key, which is not in the tree: what a driver
// reports about a signature or a PIN change.
package com.jsyh.device.key;

public interface BOCCallback {
	/** signature and certificate, both base64 */
	void keyDidSignSuccess(String signature, String cert);

	void keyDidSignFailWithError(int errorCode, String errorMsg);

	/** sw1, sw2 of the key; a wrong PIN gives 0x63, 0xCx with x tries left */
	void keyDidSignFailWithError(int sw1, int sw2, String errorMsg);

	void keyDidModifyPINSuccess(String msg);

	void keyDidModifyPINFailWithError(int errorCode, String errorMsg);

	void keySignNeedConfirm(String tip);

	void keySignDidConfirm(String message);

	void keySignDidCancel(String message);

	void keyModifyPinNeedConfirm(int promptCount, String tip);

	void keyModifyPinDidConfirm(String message);

	void keyModifyPinDidCancel(String message);

	void keyPinWarningNeedConfirm(String tip, String promptCount);

	void keyPinWarningDidConfirm(String message);

	void keyPinWarningDidCancel(String message);

	void keyPinWarningFailWithError(int errorCode, String errorMsg);
}
