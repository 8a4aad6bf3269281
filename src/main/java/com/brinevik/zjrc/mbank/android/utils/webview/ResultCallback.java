package com.brinevik.zjrc.mbank.android.utils.webview;

/**
 * Implement to receive string results tagged with an int key.
 */
public interface ResultCallback {

	void onResult(int key, String result);

}
