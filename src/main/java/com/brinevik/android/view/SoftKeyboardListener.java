package com.brinevik.android.view;

/**
 * Told by YTWebView when the soft keyboard takes part of its height (shown) or gives it back (hidden).
 */
public interface SoftKeyboardListener {

	void onShown(int keyboardHeight);

	void onHidden();
}
