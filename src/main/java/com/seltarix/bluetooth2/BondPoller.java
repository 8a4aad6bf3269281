/*
 * Polls on a background thread while the owning TspConnection's waiting flag is set, adding one to
 * its shared waitCounter about every 100 ms so that the blocking loops in open and sendCommand,
 * which compare that counter with their own limits, eventually end. The tick is skipped while the
 * remote device is mid-pairing (neither bonded nor unbonded) and operationDone is still false, so
 * pairing time does not count toward the timeout.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.os.HandlerThread;

import com.seltarix.log.LogUtil;

final class BondPoller implements Runnable {
    private TspConnection owner;

    BondPoller(TspConnection owner) {
        this.owner = owner;
    }

    // 等待线程中
    @Override
    public final void run() {
        while (owner.waiting) {
            // 等待100ms
            try {
                HandlerThread.sleep(100L);
            } catch (InterruptedException e) {
                // Clearing the flag makes this the last pass of the loop.
                this.owner.waiting = false;
                e.printStackTrace();
            }

            LogUtil.debug(TspConnection.logTag, " isWaitingTimes="
                    + owner.waitCounter);
            // 设备绑定状态
            LogUtil.debug(TspConnection.logTag,
                    " device.getBondState()=" + owner.remoteDevice.getBondState());
            // 正在配对且操作未完成时不累加等待次数
            if ((owner.remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED && owner.remoteDevice.getBondState() != BluetoothDevice.BOND_NONE)
                    || owner.operationDone) {
                if (owner.operationDone) {
                    ++owner.waitCounter;
                    LogUtil.debug(TspConnection.logTag,
                            " isWaitingFlag  isWaitingTimes++++");
                } else {
                    LogUtil.debug(TspConnection.logTag,
                            " else isWaitingTimes++++");
                }
            } else {
                ++owner.waitCounter;
                LogUtil.debug(TspConnection.logTag,
                        " getBondState isWaitingTimes++++");
            }
        }
    }
}
