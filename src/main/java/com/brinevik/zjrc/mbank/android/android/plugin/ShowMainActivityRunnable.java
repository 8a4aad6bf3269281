/*
 * Switches the plugin's activity to page 1 when it is a MainActivity. Otherwise, including when it
 * is null, it does nothing.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;

class ShowMainActivityRunnable implements Runnable {
    final NativePlugin plugin;

    ShowMainActivityRunnable(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) plugin.activity;
            mainActivity.showPage(1);
        }
    }
}
