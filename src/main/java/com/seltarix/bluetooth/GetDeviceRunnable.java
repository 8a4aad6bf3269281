/*
 * Runnable that calls setUpBluetooth with the static hbdev and the owner's connectMode, both read
 * at the moment it runs.
 */
package com.seltarix.bluetooth;

final class GetDeviceRunnable implements Runnable {
    private KeyDeviceManager owner;

    GetDeviceRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.setUpBluetooth(KeyDeviceManager.hbdev, this.owner.connectMode);
    }
}
