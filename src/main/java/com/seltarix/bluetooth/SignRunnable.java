/*
 * Runnable that calls the connector's doSign on the thread that runs it.
 */
package com.seltarix.bluetooth;

final class SignRunnable implements Runnable {
    private BluetoothCardConnector owner;

    SignRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.doSign();
    }
}
