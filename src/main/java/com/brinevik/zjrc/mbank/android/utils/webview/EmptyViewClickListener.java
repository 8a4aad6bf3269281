package com.brinevik.zjrc.mbank.android.utils.webview;

import android.view.View;

import com.edog.ELibrary;

/**
 * Every click is ignored; the stored owner is never read here.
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
	public void onClick(View v) {}

}
