/*
 * Changes the PIN for KeyDeviceManager. After resetting statusCode it calls changePin. While
 * statusCode stays 1, it polls readRemainingRetries once a second, and on the first pass it
 * returns step code 13 to the caller unless DeviceFlags.readerSelected is set. Both paths end with
 * finishWithRetryCount.
 */
package com.seltarix.bluetooth;

import com.seltarix.crypto.DeviceFlags;

final class VerifyRunnable implements Runnable {
    private KeyDeviceManager owner;

    VerifyRunnable(KeyDeviceManager mdeviceManager) {
        this.owner = mdeviceManager;
    }

    @Override
    public final void run() {
        this.owner.statusCode = 0;
        boolean verifyresult = this.owner.changePin();
        if (verifyresult || this.owner.statusCode == 1) {
            int flag = 0;
            int apduresult = 0;
            while (this.owner.statusCode == 1) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                apduresult = this.owner.readRemainingRetries();
                if (!DeviceFlags.readerSelected && this.owner.currentStepCode == 13 && flag == 0) {
                    this.owner.returnResultCode(this.owner.currentStepCode);
                }
                flag++;
            }
            // A true changePin or a last poll result of 36864 (0x9000) sets the step code to 0
            // before it is reported.
            if (verifyresult || apduresult == 36864) {
                this.owner.currentStepCode = 0;
            }
            this.owner.finishWithRetryCount(this.owner.currentStepCode);
            return;
        }
        this.owner.finishWithRetryCount(this.owner.currentStepCode);
    }
}
