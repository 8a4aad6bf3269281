/*
 * Hides the plugin's loading view.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that hides the loading indicator.
 */
class HideLoadingTask implements Runnable {
    final NativePlugin plugin;

    HideLoadingTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // A missing loading view is skipped, so this task can run before that view exists.
        if (plugin.loadingView != null) {
            plugin.loadingView.setVisibility(View.GONE);
        }
    }
}
