package com.seltarix.bluetooth;

final class ReadCardThread extends Thread {
    private KeyDeviceManager owner;

    ReadCardThread(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        // Starts the classic discovery on a new thread once started.
        this.owner.startDiscovery();
    }
}
