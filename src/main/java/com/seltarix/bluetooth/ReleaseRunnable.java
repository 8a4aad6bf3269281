/*
 * Runnable bound to a BluetoothCardConnector; when run, it reads the owner's listener field.
 */
package com.seltarix.bluetooth;

import com.seltarix.messages.Messages;

final class ReleaseRunnable implements Runnable {
    private BluetoothCardConnector owner;

    ReleaseRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        Messages messages = this.owner.listener;
    }
}
