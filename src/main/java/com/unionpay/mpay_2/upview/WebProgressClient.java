/*
 * Forwards each load-progress change of the page to the owner's bridge, if it has one;
 * WebChromeClient reports progress from 0 to 100.
 */
package com.unionpay.mpay_2.upview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.edog.ELibrary;

final class WebProgressClient extends WebChromeClient {
	static {ELibrary.getLibrary().i1("OTA2");
	}
	final WebPageView owner;
	WebProgressClient(WebPageView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		if (owner.bridge != null)
			owner.bridge.onProgress(progress);
	}
}
