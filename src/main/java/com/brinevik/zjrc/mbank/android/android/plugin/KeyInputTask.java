/*
 * Reports a key press from the keyboard plugin to the page. It calls the function named in
 * owner.url with one string packing the key, owner.title, the key code and a trailing false.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;

import org.json.JSONObject;

class KeyInputTask implements Runnable {

	final KeyboardPlugin owner;

	final String key;

	final int keyCode;

	KeyInputTask(KeyboardPlugin owner, String key, int keyCode) {

		this.owner = owner;
		this.key = key;
		this.keyCode = keyCode;
	}

	@Override
	public void run() {

		StringBuilder buf = new StringBuilder("javascript:");
		// With url fn, key 5, title pwd and keyCode 8, the built URL is
		// javascript:fn("5|pwd|8|false"). JSONObject.quote escapes quotes so the argument stays a
		// valid literal.
		buf.append(owner.url).append("(")
				.append(JSONObject.quote(key + "|" + owner.title + "|" + keyCode + "|false"))
				.append(")");

		Logger.logDebugFormat("KeyBoardPlugin", "afterKeyInput(uri: %s)", buf.toString());

		owner.webView.loadUrl(buf.toString());
	}
}
