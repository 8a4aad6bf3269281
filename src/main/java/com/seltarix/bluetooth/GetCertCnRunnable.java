/*
 * Runnable that calls the owner's getdevCertCN with the fixed argument 2 on the thread that runs
 * it.
 */
package com.seltarix.bluetooth;

final class GetCertCnRunnable implements Runnable {
    private KeyDeviceManager owner;

    GetCertCnRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.getdevCertCN(2);
    }
}
