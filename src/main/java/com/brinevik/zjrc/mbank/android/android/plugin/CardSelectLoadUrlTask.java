/*
 * Runs the javascript URL built for the selected card in the plugin's WebView, reached through the
 * listener, callback, task and plugin chain, and is posted with runOnUiThread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class CardSelectLoadUrlTask implements Runnable {

    final CardListItemListener listener;
    final String url;

    CardSelectLoadUrlTask(CardListItemListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        listener.callback.task.plugin.webView.loadUrl(url);
    }
}
