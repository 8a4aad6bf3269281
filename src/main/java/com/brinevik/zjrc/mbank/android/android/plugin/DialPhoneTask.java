/*
 * Opens the system dialer with the given number filled in.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;
import android.net.Uri;

/**
 * Runnable that opens the phone dialer with the given number.
 */
class DialPhoneTask implements Runnable {
    final NativePlugin plugin;
    final String phone;

    DialPhoneTask(NativePlugin plugin, String phone) {
        this.plugin = plugin;
        this.phone = phone;
    }

    @Override
    public void run() {
        Uri uri = Uri.parse("tel:" + phone);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        // ACTION_DIAL only shows the dialer; the user still has to place the call.
        plugin.activity.startActivity(it);
    }
}
