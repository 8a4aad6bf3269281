/*
 * Runnable that calls the owner's getdevSN on whichever thread runs it.
 */
package com.seltarix.bluetooth;

final class GetSerialRunnable implements Runnable {
    private KeyDeviceManager owner;

    GetSerialRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.getdevSN();
    }
}
