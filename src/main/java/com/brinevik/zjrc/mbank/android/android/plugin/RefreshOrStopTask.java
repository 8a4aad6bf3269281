/*
 * Turns pulling to refresh on or off for the plugin's WebView, calling enablePull when refresh is
 * true and disablePull otherwise.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class RefreshOrStopTask implements Runnable {

    final PullToRefreshPlugin plugin;
    final boolean refresh;


    RefreshOrStopTask(PullToRefreshPlugin plugin, boolean refresh) {
        this.plugin = plugin;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        if(refresh){
            plugin.enablePull();
        }else {
            plugin.disablePull();
        }
    }
}
