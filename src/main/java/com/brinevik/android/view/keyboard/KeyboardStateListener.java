/*
 * Told when the secure keyboard opens, and when it closes along with the result.
 */
package com.brinevik.android.view.keyboard;

public interface KeyboardStateListener {

	void onShowKeyboard();

	void onHideKeyboard(DialogResult code);

}
