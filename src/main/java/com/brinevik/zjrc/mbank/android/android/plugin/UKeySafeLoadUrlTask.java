/*
 * Loads the script built by UKeySafeCallback in the plugin's WebView, reached through that
 * callback, as a Runnable posted to the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class UKeySafeLoadUrlTask implements Runnable {

    final UKeySafeCallback callback;
    final String url;

    UKeySafeLoadUrlTask(UKeySafeCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        callback.plugin.webView.loadUrl(url);
    }
}
