/*
 * Passes the message to the top bar listener as the new title.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that passes a text to the top bar listener.
 */
class PluginMessageTask implements Runnable {
    final NativePlugin plugin;
    final String message;

    PluginMessageTask(NativePlugin plugin, String message) {
        this.plugin = plugin;
        this.message = message;
    }

    @Override
    public void run() {
        // topBarListener must be set before this runs.
        plugin.topBarListener.setTitle(message);
    }
}
