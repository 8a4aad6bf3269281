/*
 * Callback after each key, with the echoed text and the count of characters entered.
 */
package com.brinevik.android.view.keyboard;

public interface InputListener {
	void afterKeyInput(String echo, int realLen);
}
