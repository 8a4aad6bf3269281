package com.brinevik.zjrc.mbank.android.utils.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;

class WebViewClientImpl extends WebViewClient {

		static {
			ELibrary.getLibrary().i1("MTY5MA==");
		}

		WebViewClientImpl(WebViewManager owner) {
			this.owner = owner;
		}

		final WebViewManager owner;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}

		/**
		 * This String overload of shouldInterceptRequest first exists in API level 11.
		 */
		@TargetApi(11)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return null;
		}

		@Override
		public void onPageFinished(WebView view, String url) {}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

	}
