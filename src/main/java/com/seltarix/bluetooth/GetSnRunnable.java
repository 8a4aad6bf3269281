/*
 * Reads a serial number from the active card for BluetoothCardConnector through the shared
 * apduProvider, in three steps. It opens the card, selects a fixed application identifier, then
 * reads the serial number into the owner's response. A nonzero result at any step sets errorCode
 * to 8 and stops. On success, the first 24 hex characters of the response data are logged.
 */
package com.seltarix.bluetooth;

import android.util.Log;

import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.messages.Messages;

final class GetSnRunnable implements Runnable {
    private BluetoothCardConnector owner;

    GetSnRunnable(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void run() {
        // errorCode is reset first, so an 8 left by an earlier run does not survive a successful
        // one.
        this.owner.errorCode = 0;
        if (BluetoothCardConnector.apduProvider.openCard(BluetoothCardConnector.activeCard, this.owner.response) != 0) {
            this.owner.errorCode = 8;
            Messages messages = this.owner.listener;
            int code = this.owner.errorCode;
            return;
        }
        if (BluetoothCardConnector.apduProvider.selectApplication(BluetoothCardConnector.activeCard, "BDBBD0D0CDA8100200", this.owner.response) != 0) {
            this.owner.errorCode = 8;
            Messages messages2 = this.owner.listener;
            int code2 = this.owner.errorCode;
            return;
        }
        int nRet = BluetoothCardConnector.apduProvider.readSerialNumber(BluetoothCardConnector.activeCard, this.owner.response);
        Log.e(BluetoothCardConnector.logTag, "获取序列号：nRet(=0时指令发送成功) = " + nRet);
        if (nRet != 0) {
            this.owner.errorCode = 8;
            Messages messages3 = this.owner.listener;
            int code3 = this.owner.errorCode;
        } else if (nRet == 0) {
            // 24 hex characters are the first 12 bytes of response.data. Data shorter than 12
            // bytes makes substring throw StringIndexOutOfBoundsException.
            String result = HexUtil.toHexString(this.owner.response.data).substring(0, 24);
            LogUtil.debug(BluetoothCardConnector.logTag, "查看SN_getSN方法_result = " + result);
            Messages messages4 = this.owner.listener;
            int code4 = this.owner.errorCode;
        }
    }
}
