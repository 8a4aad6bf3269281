/*
 * BLE scan callback for BluetoothCardConnector. It adds each reported device to the owner's
 * scanResults list once. When a device's name equals the owner's deviceSn, it stops scanning and
 * passes that device's address to setConnectTarget.
 */
package com.seltarix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.edog.ELibrary;

final class ConnectorScanCallback implements BluetoothAdapter.LeScanCallback {
    private BluetoothCardConnector owner;

    static {
        ELibrary.getLibrary().i1("NjYx");
    }

    ConnectorScanCallback(BluetoothCardConnector mconnector) {
        this.owner = mconnector;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        java.util.ArrayList results = owner.scanResults;
        // The contains check keeps a device reported several times from being listed more than
        // once.
        if (!results.contains(device)) {
            results.add(device);
        }
        String name = device.getName();
        // A device without a name is listed but never chosen, and the match is exact, case
        // included.
        if (name == null || !name.equals(owner.deviceSn)) {
            return;
        }
        // The key with the wanted serial number: stop scanning and connect to it.
        owner.bluetoothDevice = device;
        owner.setScanning(false);
        // Removing scanTimeoutTask keeps the timeout from firing after a match has already been
        // handled.
        owner.workHandler.removeCallbacks(owner.scanTimeoutTask);
        owner.setConnectTarget(owner.connectType, device.getAddress());
    }
}
