/*
 * Sends a server request built from the message without a callback id.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that sends a server request without a callback.
 */
class LoadPageTask implements Runnable {
    final NativePlugin plugin;
    final String message;

    LoadPageTask(NativePlugin plugin, String message) {
        this.plugin = plugin;
        this.message = message;
    }

    @Override
    public void run() {
        // The null callback id is the only difference from the calls CallJsCallbackTask makes.
        plugin.requestServerHttp(message, null);
    }
}
