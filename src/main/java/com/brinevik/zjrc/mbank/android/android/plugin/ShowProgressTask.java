/*
 * Shows the plugin's loading view.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

/**
 * Runnable that shows a progress/loading indicator.
 */
class ShowProgressTask implements Runnable {
    final NativePlugin plugin;

    ShowProgressTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Skipped when there is no loading view or the activity is finishing.
        if (plugin.loadingView != null && !plugin.activity.isFinishing()) {
            plugin.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
