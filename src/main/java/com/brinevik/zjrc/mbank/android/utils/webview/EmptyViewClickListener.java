package com.brinevik.zjrc.mbank.android.utils.webview;

import android.view.View;

import com.edog.ELibrary;

/**
 * The title bar's right button of a web page.
 */
class EmptyViewClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MTY4NA==");
	}

	EmptyViewClickListener(WebViewFragment owner) {
		this.owner = owner;
	}

	final WebViewFragment owner;

	@Override
	public void onClick(View v) {
		owner.onTitleButton(false);
	}

}
