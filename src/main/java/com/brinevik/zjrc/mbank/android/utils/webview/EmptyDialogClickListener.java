/*
 * Takes no action on a dialog button click, leaving the dialog to its standard behaviour for that
 * button.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.content.DialogInterface;

import com.edog.ELibrary;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	static {
		ELibrary.getLibrary().i1("MTY4Nw==");
	}

	EmptyDialogClickListener(WebViewFragment owner) {
		this.owner = owner;
	}

	final WebViewFragment owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {}

}
