/*
 * Hides the plugin's loading view.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that hides the progress bar.
 */
class HideProgressBarTask implements Runnable {
    final NativePlugin plugin;

    HideProgressBarTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // A null loading view is skipped.
        if (plugin.loadingView != null) {
            plugin.loadingView.setVisibility(View.GONE);
        }
    }
}
