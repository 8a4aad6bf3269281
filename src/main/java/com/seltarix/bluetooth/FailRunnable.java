/*
 * Runnable that first stops the owner's BLE scan and then reports result code 4 with null data
 * through its result interface.
 */
package com.seltarix.bluetooth;

final class FailRunnable implements Runnable {
    private KeyDeviceManager owner;

    FailRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.setLeScanning(false);
        this.owner.mReurnResultInfterface.returnResult(4, null, null, null);
    }
}
