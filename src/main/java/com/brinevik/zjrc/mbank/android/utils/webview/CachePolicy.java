package com.brinevik.zjrc.mbank.android.utils.webview;

/**
 * How the pages' resources are loaded: NO from the network each time, SMART from the disk cache
 * of WebResourceCache once they were fetched.
 */
public enum CachePolicy {
	NO, SMART
}
