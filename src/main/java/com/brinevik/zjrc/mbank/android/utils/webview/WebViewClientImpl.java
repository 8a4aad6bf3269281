/*
 * Follows navigation in WebViewManager's WebView: tel: links turn into a call prompt, resource
 * requests go to the manager's cache lookup, and page start, finish and error reach its
 * ResultCallback when one is set.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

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
			// Returning true keeps WebView from opening tel: links itself, and for tel:123 the
			// prompt offers 123. Other URLs load normally.
			if (url.startsWith("tel:")) {
				owner.activity.runOnUiThread(new CallConfirmTask(owner, Uri.parse(url).getSchemeSpecificPart()));
				return true;
			}
			return false;
		}

		@TargetApi(11)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// A null answer makes WebView fetch the resource from the network.
			return owner.interceptRequest(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (owner.resultCallback != null) {
				owner.resultCallback.onResult(ResultCallback.PAGE_FINISHED, url);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (owner.resultCallback != null) {
				owner.resultCallback.onResult(ResultCallback.PAGE_STARTED, url);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (owner.resultCallback != null) {
				owner.resultCallback.onResult(ResultCallback.PAGE_ERROR, description);
			}
			// The prompt is shown whether or not a callback is set, and the callback gets the
			// error description, not the failing URL.
			DialogUtil.showConfirm(owner.activity, "页面加载失败，是否重新加载？", new PageConfirmCallback(this));
		}

	}
