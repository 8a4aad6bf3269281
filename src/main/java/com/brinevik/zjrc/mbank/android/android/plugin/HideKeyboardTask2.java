package com.brinevik.zjrc.mbank.android.android.plugin;

class HideKeyboardTask2 implements Runnable {

	final KeyboardPlugin owner;

	HideKeyboardTask2(KeyboardPlugin owner) {

		this.owner = owner;
	}

	@Override
	public void run() {
		StringBuilder buf = null;
		buf = new StringBuilder("javascript:");
		buf.append("_hideKeyboard(").append(owner.title).append(");");
		owner.webView.loadUrl(buf.toString());
	}
}
