/*
 * Thread that, once started, turns scanning on for the owning BluetoothCardConnector by calling
 * setScanning(true) on that new thread.
 */
package com.seltarix.bluetooth;

final class ConnectThread extends Thread {
    private BluetoothCardConnector owner;

    ConnectThread(BluetoothCardConnector mconnector) {
        super();
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.setScanning(true);
    }
}
