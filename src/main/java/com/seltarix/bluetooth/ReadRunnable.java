/*
 * Runnable that calls the connector's scheduleRetry each time it is run.
 */
package com.seltarix.bluetooth;

final class ReadRunnable implements Runnable {
    private BluetoothCardConnector owner;

    ReadRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.scheduleRetry();
    }
}
