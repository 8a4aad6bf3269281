package com.brinevik.zjrc.mbank.android.utils.webview;

import android.view.View;

import com.edog.ELibrary;

/**
 * The title bar's left button and back icon of a web page.
 */
class EmptyClickListener implements View.OnClickListener {
	
	static {
		ELibrary.getLibrary().i1("MTY4Mw==");
	}

	EmptyClickListener(WebViewFragment owner) {
		this.owner = owner;
	}

	final WebViewFragment owner;

	@Override
	public void onClick(View v) {
		owner.onTitleButton(true);
	}

}
