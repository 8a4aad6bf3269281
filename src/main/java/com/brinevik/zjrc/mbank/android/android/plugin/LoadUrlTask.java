/*
 * Loads a fixed URL or javascript: string in the plugin's WebView, wrapped as a Runnable so it can
 * be posted to the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class LoadUrlTask implements Runnable {

    final NativePlugin plugin;
    final String url;

    LoadUrlTask(NativePlugin plugin, String url) {
        this.plugin = plugin;
        this.url = url;
    }

    @Override
    public void run() {
        plugin.webView.loadUrl(url);
    }
}
