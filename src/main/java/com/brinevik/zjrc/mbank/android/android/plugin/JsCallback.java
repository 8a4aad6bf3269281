/*
 * Callback a web page bridge reports through. It covers messages given as JSON text, the result or
 * error for a URL together with a closeType flag, and the title bar's text and buttons.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

public	abstract interface JsCallback {
		/**
		 * Receives the message as raw JSON text; parsing is left to the implementation.
		 */
		public abstract void showMessage(String json);

		/**
		 * Reports a successful result for the given URL, with the closeType flag passed along.
		 */
		public abstract void onResult(String url,
									  boolean closeType, String resultStr);

		/**
		 * Reports an error message for the given URL, with the same closeType flag as onResult.
		 */
		public abstract void onError(String url,
									 boolean closeType, String errorMsg);

		/** The title bar's text. */
		public abstract void setTitle(String title);

		/** The title bar's left button: its text, whether it shows, and the page function it calls. */
		public abstract void setLeftButton(String name, boolean visible, String func);

		/** The title bar's right button: its text, whether it shows, and the page function it calls. */
		public abstract void setRightButton(String name, boolean visible, String func);
}
