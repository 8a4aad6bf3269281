package com.garbebex.android.ble;

import android.bluetooth.BluetoothDevice;

import com.garbebex.android.utils.Utils;

/**
 * Posted to the UI thread by connect(), so mBluetoothGatt stays unset until this has run.
 */
class BluetoothLeService$ConnectTask implements Runnable {
    final BluetoothLeService service;
    private final BluetoothDevice device;
    private final String address;

    BluetoothLeService$ConnectTask(BluetoothLeService service, BluetoothDevice device, String address) {
        super();
        this.service = service;
        this.device = device;
        this.address = address;
    }

    public void run() {
        // autoConnect is false, so this is a direct connection attempt, not a background
        // reconnect.
        this.service.mBluetoothGatt = this.device.connectGatt(this.service.mContext, false, this.service.mGattCallback);
        // Clears the stack's cached services right after opening the connection, so discovery
        // reflects the device as it is now.
        this.service.refreshDeviceCache(this.service.mBluetoothGatt);
        this.service.mBluetoothDeviceAddress = this.address;
        Utils.LogD("wdlog", "Trying to create a new connection.");
        // 1 is STATE_CONNECTING. It is reported as soon as the connection is requested, not when
        // the link is up.
        this.service.updateConnectState(1);
    }
}
