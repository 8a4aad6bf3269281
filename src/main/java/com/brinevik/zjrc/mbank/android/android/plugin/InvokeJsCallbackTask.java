/*
 * Calls the plugin's stored JS callback with the stored field id.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that builds a JS callback script with the field id.
 */
class InvokeJsCallbackTask implements Runnable {
    final NativePlugin plugin;

    InvokeJsCallbackTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // fieldId is put in without quotes, so it is read as a JS expression; for example 3 gives
        // name(3).
        String url = "javascript:" + plugin.callbackName + "(" + plugin.fieldId + ");";
        plugin.webView.loadUrl(url);
    }
}
