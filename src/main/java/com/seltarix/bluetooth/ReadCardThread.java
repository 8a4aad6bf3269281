package com.seltarix.bluetooth;

final class ReadCardThread extends Thread {
    private KeyDeviceManager owner;

    ReadCardThread(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        // Runs the static readRemainingRetries on a new thread once started.
        KeyDeviceManager.readRemainingRetries(this.owner);
    }
}
