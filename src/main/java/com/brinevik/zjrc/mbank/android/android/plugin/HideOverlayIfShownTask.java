/*
 * Hides the overlay, if one has been created.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that hides the overlay view if it exists.
 */
class HideOverlayIfShownTask implements Runnable {
    final NativePlugin plugin;

    HideOverlayIfShownTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Skips a null contentPad, unlike HideOverlayTask.
        if (plugin.contentPad != null) {
            plugin.contentPad.setVisibility(View.GONE);
        }
    }
}
