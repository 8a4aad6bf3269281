/*
 * Thread that, once started, turns the owner's BLE scanning on by calling setLeScanning(true).
 */
package com.seltarix.bluetooth;

final class StartThread extends Thread {
    private KeyDeviceManager owner;

    StartThread(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        this.owner.setLeScanning(true);
    }
}
