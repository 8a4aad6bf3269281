package com.unionpay.mpay_2.upview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;

final class WebPageClient extends WebViewClient {
	static {ELibrary.getLibrary().i1("OTA3");
	}
	/**
	 * Back-reference so page events can reach the owning page view.
	 */
	final WebPageView owner;

	WebPageClient(WebPageView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap icon) {
	}

	@Override
	public final void onReceivedError(WebView webView, int i, String description, String url) {
	}

	/**
	 * Returning false lets the WebView load every URL itself instead of handing it elsewhere.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return false;
	}
}
