/*
 * Verifies the PIN for KeyDeviceManager, and only if checkServiceState passes; otherwise nothing
 * is reported. It calls verifypin with the static mstrPin. While bVerifyFlag stays 1, it polls
 * verifypinwaitkeyprocess once a second. The final step code goes to finishWithResult, or to
 * notifyResult when verifypin failed and no wait was pending.
 */
package com.seltarix.bluetooth;

import com.seltarix.log.LogUtil;

final class VerifyPinRunnable implements Runnable {
    private KeyDeviceManager owner;

    VerifyPinRunnable(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void run() {
        if (this.owner.checkServiceState()) {
            this.owner.errorCode = 0;
            boolean verifyresult = this.owner.verifypin(KeyDeviceManager.mstrPin);
            if (verifyresult || this.owner.bVerifyFlag == 1) {
                int flag = 0;
                int apduresult = 0;
                // The loop ends only when bVerifyFlag changes from 1, and nothing in this method
                // changes it.
                while (this.owner.bVerifyFlag == 1) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    apduresult = this.owner.verifypinwaitkeyprocess();
                    // flag counts loop passes, so message 13 is sent at most once, and only if the
                    // step code is 13 on the first pass.
                    if (this.owner.currentStepCode == 13 && flag == 0) {
                        LogUtil.error(KeyDeviceManager.TAG, "等待按键。。。。");
                        this.owner.resultHandler.sendEmptyMessage(13);
                    }
                    flag++;
                }
                // 36864 is 0x9000. A true verifypin or a last poll result of 36864 clears the step
                // code to 0 before it is reported.
                if (verifyresult || apduresult == 36864) {
                    this.owner.currentStepCode = 0;
                }
                this.owner.finishWithResult(this.owner.currentStepCode, null);
                return;
            }
            this.owner.notifyResult(this.owner.currentStepCode, null);
        }
    }
}
