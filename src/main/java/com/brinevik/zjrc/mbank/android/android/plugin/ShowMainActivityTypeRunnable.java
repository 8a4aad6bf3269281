/*
 * Asks a MainActivity host to show the page numbered by AppConfig.cacheVersion, read when the task
 * runs rather than when it was posted. Any other host is ignored.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

class ShowMainActivityTypeRunnable implements Runnable {
    final NativePlugin plugin;

    ShowMainActivityTypeRunnable(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) plugin.activity;
            mainActivity.showPage(AppConfig.cacheVersion);
        }
    }
}
