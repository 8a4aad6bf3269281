/*
 * Leaves the current web page with goBack, then posts an empty QRcodeResponse on the default
 * EventBus, which delivers it to every registered subscriber for that type.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse;

import de.greenrobot.event.EventBus;

class PostQrCodeEventTask implements Runnable {

    final NativePlugin plugin;

    PostQrCodeEventTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.goBack();
        EventBus.getDefault().post(new QRcodeResponse());
    }
}
