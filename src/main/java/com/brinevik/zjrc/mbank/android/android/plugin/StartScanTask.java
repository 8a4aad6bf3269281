/*
 * Opens the QR code scanner and remembers which page callback asked for it.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.common.zxing.CaptureActivity;

class StartScanTask implements Runnable {

    final NativePlugin plugin;
    final String scanTag;

    StartScanTask(NativePlugin plugin, String scanTag) {
        this.plugin = plugin;
        this.scanTag = scanTag;
    }

    @Override
    public void run() {
        Intent intent = new Intent(plugin.activity, CaptureActivity.class);
        // Stored in plugin.mCallback before the scanner starts, so the value is in place when the
        // result with request code 8197 returns; a second scan overwrites it.
        plugin.mCallback = scanTag;
        // From a YTFragmentActivity the current fragment starts the scanner, so the result goes to
        // that fragment instead of the activity.
        if (plugin.activity instanceof YTFragmentActivity) {
            ((YTFragmentActivity)plugin.activity).getCurrentFragment().startActivityForResult(intent, 8197);
        } else {
            plugin.activity.startActivityForResult(intent, 8197);
        }
    }
}
