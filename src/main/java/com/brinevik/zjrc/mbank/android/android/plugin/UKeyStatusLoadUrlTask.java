/*
 * Loads the script built by UKeyStatusCallback in that callback's plugin WebView; it is posted
 * with runOnUiThread because WebView calls belong on the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class UKeyStatusLoadUrlTask implements Runnable {

    final UKeyStatusCallback callback;
    final String url;

    UKeyStatusLoadUrlTask(UKeyStatusCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        callback.plugin.webView.loadUrl(url);
    }
}
