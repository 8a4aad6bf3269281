/*
 * Shows the dialog prepared in the plugin's alertBuilder, as a Runnable that callers can post to
 * the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowDialogTask implements Runnable {

    final NativePlugin plugin;

    ShowDialogTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.alertBuilder.show();
    }
}
