/*
 * Forwards a pull-to-refresh gesture on the web view to the page. It calls the function named in
 * plugin.refreshCallback with no arguments.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.webkit.WebView;

import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PluginRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

	final PullToRefreshPlugin plugin;

	static {
		ELibrary.getLibrary().i1("MTUzNg==");
	}

	PluginRefreshListener(PullToRefreshPlugin plugin) {

		this.plugin=plugin;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// The gesture itself is not completed here; the page callback is left to finish the
		// refresh.
		plugin.webView.loadUrl("javascript:" + plugin.refreshCallback + "()");
	}
}
