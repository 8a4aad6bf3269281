/*
 * Runnable that calls the page's _hideKeyboard script through the owner's web view.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class HideTitledKeyboardTask implements Runnable {

	final KeyboardPlugin owner;

	HideTitledKeyboardTask(KeyboardPlugin owner) {

		this.owner = owner;
	}

	@Override
	public void run() {
		StringBuilder buf = new StringBuilder("javascript:");
		// The title is spliced in unquoted, so the script receives it as a JavaScript expression,
		// not a string literal.
		buf.append("_hideKeyboard(").append(owner.title).append(");");
		owner.webView.loadUrl(buf.toString());
	}
}
