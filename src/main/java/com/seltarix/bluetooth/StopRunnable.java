/*
 * Runnable that first turns the connector's scanning off and then reads its listener.
 */
package com.seltarix.bluetooth;

import com.seltarix.messages.Messages;

final class StopRunnable implements Runnable {
    private BluetoothCardConnector owner;

    StopRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.setScanning(false);
        Messages messages = this.owner.listener;
    }
}
