package com.brinevik.zjrc.mbank.android.utils.webview;

/**
 * Implement to receive string results tagged with an int key.
 */
public interface ResultCallback {

	/** Keys: a page started or finished loading (result = its url), or failed (result = the error). */
	int PAGE_STARTED = 1;
	int PAGE_FINISHED = 2;
	int PAGE_ERROR = 3;

	void onResult(int key, String result);

}
