/*
 * Runnable that calls getdevCert with the owner's certType as read at run time, so a change made
 * before it runs takes effect.
 */
package com.seltarix.bluetooth;

final class GetCertRunnable implements Runnable {
    private KeyDeviceManager owner;

    GetCertRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.getdevCert(this.owner.certType);
    }
}
