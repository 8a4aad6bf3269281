/*
 * Hides the overlay without checking that it exists, so contentPad must already be set.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that hides the overlay view.
 */
class HideOverlayTask implements Runnable {
    final NativePlugin plugin;

    HideOverlayTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.contentPad.setVisibility(View.GONE);
    }
}
