/*
 * Runnable that puts a message into the plugin's shared progress dialog and shows the dialog if it
 * is hidden; nothing happens while the dialog is null.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowProgressDialogTask implements Runnable {

    final NativePlugin plugin;
    final String message;

    ShowProgressDialogTask(NativePlugin plugin, String message) {
        this.plugin = plugin;
        this.message = message;
    }

    @Override
    public void run() {
        if (plugin.progressDialog != null && !plugin.progressDialog.isShowing()) {
            // The text is set before show so the dialog opens with the new message.
            plugin.progressDialog.setTextContent(message);
            plugin.progressDialog.show();
        } else if (plugin.progressDialog != null) { // 显示新 Message
            plugin.progressDialog.setTextContent(message);
        }
    }
}
