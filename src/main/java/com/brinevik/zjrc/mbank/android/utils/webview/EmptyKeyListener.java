/*
 * Returns false for every key, so no key is consumed and the dialog treats each one, back
 * included, as usual.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class EmptyKeyListener implements DialogInterface.OnKeyListener {

	static {
		ELibrary.getLibrary().i1("MTY4Ng==");
	}

	EmptyKeyListener(WebViewFragment owner) {
		this.owner = owner;
	}

	final WebViewFragment owner;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

}
