/*
 * Consumes every long press on the WebView, so its default long-press actions, such as text
 * selection, do not run.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.view.View;

class EmptyLongClickListener implements View.OnLongClickListener {
	
	EmptyLongClickListener(WebViewManager owner) {
		this.owner = owner;
	}

	final WebViewManager owner;

	@Override
	public boolean onLongClick(View v) {
		return true;
	}

}
