/*
 * Runnable that encrypts data with CryptoUtil, then calls the named JavaScript function in the
 * plugin's WebView with the result as a single-quoted argument, and logs the same script.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;
import com.brinevik.mbank.util.security.CryptoUtil;

class CallbackJsRunnable implements Runnable {
    final NativePlugin plugin;
    final String data;
    final String callback;

    CallbackJsRunnable(NativePlugin plugin, String data, String callback) {
        this.plugin = plugin;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        String crypto = CryptoUtil.crypt(plugin.activity.getApplication(), data);
        // For callback "onDone" and encrypted text "abc", the loaded URL is
        // javascript:onDone('abc').
        plugin.webView.loadUrl("javascript:" + callback + "('" + crypto + "')");
        Logger.logDebug("NativePlugin", "javascript:" + callback + "('" + crypto + "')");
    }
}
