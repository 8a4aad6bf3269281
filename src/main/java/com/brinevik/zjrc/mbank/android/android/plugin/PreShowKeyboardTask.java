/*
 * Asks the page to run its _preShowKeyBoard() function.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that calls the page's _preShowKeyBoard() script.
 */
class PreShowKeyboardTask implements Runnable {
    final CalendarPlugin plugin;

    PreShowKeyboardTask(CalendarPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Uses the CalendarPlugin's WebView rather than the NativePlugin's.
        plugin.webView.loadUrl("javascript:_preShowKeyBoard();");
    }
}
