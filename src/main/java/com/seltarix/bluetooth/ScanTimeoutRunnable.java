/*
 * Runs when the classic scan times out. Unless a device was already found, it unregisters
 * scanReceiver and marks the scan finished. It then cancels discovery and either moves on to a BLE
 * scan for the same deviceSn when isScanAll is set, or reports result 4.
 */
package com.seltarix.bluetooth;

import com.seltarix.log.LogUtil;

final class ScanTimeoutRunnable implements Runnable {
    private KeyDeviceManager owner;

    ScanTimeoutRunnable(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        LogUtil.debug(KeyDeviceManager.TAG, "scanTimerunnable run()");
        if (!this.owner.scanFinished) {
            this.owner.scanContext.unregisterReceiver(this.owner.scanReceiver);
            this.owner.scanFinished = true;
        }
        // With no adapter, nothing is cancelled and no result is reported.
        if (this.owner.btAdapter != null) {
            this.owner.btAdapter.cancelDiscovery();
            if (this.owner.isScanAll) {
                this.owner.scanBleAndConnect(this.owner.scanContext, this.owner.scanTimeoutMs / 1000, this.owner.deviceSn);
            } else {
                this.owner.mReurnResultInfterface.returnResult(4, null, null, null);
            }
        }
    }
}
