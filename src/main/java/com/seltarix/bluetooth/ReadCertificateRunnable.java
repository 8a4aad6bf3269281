/*
 * Runnable that calls the connector's readCertificate on the thread that executes it.
 */
package com.seltarix.bluetooth;

final class ReadCertificateRunnable implements Runnable {
    private BluetoothCardConnector owner;

    ReadCertificateRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.readCertificate();
    }
}
