/*
 * Ends the running refresh of the plugin's pull-to-refresh WebView by calling onRefreshComplete,
 * so the view leaves its refreshing state.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class PullRefreshTask implements Runnable {

    final PullToRefreshPlugin plugin;

    PullRefreshTask(PullToRefreshPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.pullToRefreshWebView.onRefreshComplete();
    }
}
