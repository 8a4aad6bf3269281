/*
 * Turns pulling to refresh on for the plugin's WebView through enablePull, the same as
 * RefreshOrStopTask with true.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class RefreshTask implements Runnable {

    final PullToRefreshPlugin plugin;

    RefreshTask(PullToRefreshPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.enablePull();
    }
}
