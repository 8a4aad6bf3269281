/*
 * Makes the plugin's loadingView visible. It skips this when the view is null or the activity is
 * finishing, so a post that arrives after closing has no effect.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.View;

class ShowNativeViewRunnable implements Runnable {
    final NativePlugin plugin;

    ShowNativeViewRunnable(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.loadingView != null && !plugin.activity.isFinishing()) {
            plugin.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
