/*
 * Sets the overlay's text and makes it visible.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that shows an overlay popup with text.
 */
class ShowOverlayTask implements Runnable {
    final NativePlugin plugin;
    final String message;

    ShowOverlayTask(NativePlugin plugin, String message) {
        this.plugin = plugin;
        this.message = message;
    }

    @Override
    public void run() {
        plugin.contextView.setText(message);
        // Only changes visibility; contentPad must already exist, as attached by
        // AddOverlayViewTask.
        plugin.contentPad.setVisibility(View.VISIBLE);
    }
}
