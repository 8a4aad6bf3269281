package com.seltarix.bluetooth;

final class FirstStepRunnable implements Runnable {
    private BluetoothCardConnector owner;

    FirstStepRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        // Holds no state; each run calls doSign on the owner.
        this.owner.doSign();
    }
}
