/*
 * BLE scan callback for KeyDeviceManager. When a device is reported whose name exactly equals the
 * owner's deviceSn, it stops the scan and cancels its timeout. It then stores the type BLE, the
 * name and the MAC through asp, and connects only if scanAllInit(1, mac) returns true.
 */
package com.seltarix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.edog.ELibrary;

final class LeScanListener implements BluetoothAdapter.LeScanCallback {
    private KeyDeviceManager owner;

    static {
        ELibrary.getLibrary().i1("NjYz");
    }

    LeScanListener(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String name = device.getName();
        if (name == null || !name.equals(owner.deviceSn)) {
            return;
        }
        owner.setLeScanning(false);
        owner.resultHandler.removeCallbacks(owner.scanTimeoutTask);
        String mac = device.getAddress();
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICETYPE, KeyDeviceManager.BLE);
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICENAME, name);
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICEMAC, mac);
        if (owner.scanAllInit(1, mac)) {
            // The connect timeout is scanTimeoutMs in whole seconds. Integer division drops the
            // remainder, so 15500 ms gives 15.
            owner.connect(owner.scanContext, owner.scanTimeoutMs / 1000, mac);
        }
    }
}
