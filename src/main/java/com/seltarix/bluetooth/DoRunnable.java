/*
 * Runnable that activates the static activeCard with the owner's connectType, both read at the
 * moment it runs.
 */
package com.seltarix.bluetooth;

final class DoRunnable implements Runnable {
    private BluetoothCardConnector owner;

    DoRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        this.owner.activateCard(BluetoothCardConnector.activeCard, this.owner.connectType);
    }
}
