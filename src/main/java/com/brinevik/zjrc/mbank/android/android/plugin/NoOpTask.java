/*
 * Does nothing when run.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable with an empty body.
 */
class NoOpTask implements Runnable {
    final NativePlugin plugin;

    NoOpTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
    }
}
