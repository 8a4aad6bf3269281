/*
 * Calls the page's _hideKeyboard() function in the CalendarPlugin's WebView, as a Runnable that
 * callers can post to the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class HideKeyboardTask implements Runnable {

    final CalendarPlugin plugin;

    HideKeyboardTask(CalendarPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.webView.loadUrl("javascript:_hideKeyboard();");
    }
}
