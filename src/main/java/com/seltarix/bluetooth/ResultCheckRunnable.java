/*
 * Checks a user on the active card for BluetoothCardConnector. It opens the card, selects a fixed
 * application identifier, then calls verifyUser with the owner's userId and userSecret. errorCode
 * becomes 0 if verifyUser returns 0 and 8 otherwise. If the open or select step fails, it sets
 * errorCode to 8, clears the owner's listener and removes any pending loginTask from workHandler
 * before returning.
 */
package com.seltarix.bluetooth;

import com.seltarix.messages.Messages;

final class ResultCheckRunnable implements Runnable {
    private BluetoothCardConnector owner;

    ResultCheckRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        if (BluetoothCardConnector.apduProvider.openCard(BluetoothCardConnector.activeCard, this.owner.response) != 0) {
            this.owner.errorCode = 8;
            Messages messages = this.owner.listener;
            int code = this.owner.errorCode;
            // The listener is cleared only on these early failures; a failed verifyUser leaves it
            // set.
            this.owner.listener = null;
            if (this.owner.loginTask != null) {
                this.owner.workHandler.removeCallbacks(this.owner.loginTask);
                return;
            } else {
                return;
            }
        }
        if (BluetoothCardConnector.apduProvider.selectApplication(BluetoothCardConnector.activeCard, "BDBBD0D0CDA8100200", this.owner.response) != 0) {
            this.owner.errorCode = 8;
            Messages messages2 = this.owner.listener;
            int code2 = this.owner.errorCode;
            this.owner.listener = null;
            if (this.owner.loginTask != null) {
                this.owner.workHandler.removeCallbacks(this.owner.loginTask);
                return;
            } else {
                return;
            }
        }
        // errorCode is set on both outcomes, so no value from an earlier run remains.
        if (BluetoothCardConnector.apduProvider.verifyUser(BluetoothCardConnector.activeCard, this.owner.userId, this.owner.userSecret) == 0) {
            this.owner.errorCode = 0;
        } else {
            this.owner.errorCode = 8;
        }
        Messages messages3 = this.owner.listener;
        int code3 = this.owner.errorCode;
    }
}
