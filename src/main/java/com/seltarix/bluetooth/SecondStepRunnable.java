package com.seltarix.bluetooth;

final class SecondStepRunnable implements Runnable {
    private BluetoothCardConnector owner;

    SecondStepRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        // Holds no state; each run calls readCertificate on the owner.
        this.owner.readCertificate();
    }
}
