/*
 * Confirm and cancel both do nothing, so neither answer to the dialog leads to any further action.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class WebViewConfirmCallback implements DialogCallback {
	
	static {
		ELibrary.getLibrary().i1("MTY4NQ==");
	}

	WebViewConfirmCallback(WebViewFragment owner) {
		this.owner = owner;
	}

	final WebViewFragment owner;

	@Override
	public void onConfirm() {}

	@Override
	public void onCancel() {}

}
