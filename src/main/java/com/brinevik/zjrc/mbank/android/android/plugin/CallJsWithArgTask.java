/*
 * Calls a named JS function in the plugin's WebView with one string argument.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that loads a JS callback with a single string argument.
 */
class CallJsWithArgTask implements Runnable {
    final NativePlugin plugin;
    final String callbackName;
    final String argument;

    CallJsWithArgTask(NativePlugin plugin, String callbackName, String argument) {
        this.plugin = plugin;
        this.callbackName = callbackName;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Produces "javascript:name('argument')", for example f and ok give javascript:f('ok').
        plugin.webView.loadUrl("javascript:" + callbackName + "('" + argument + "')");
    }
}
