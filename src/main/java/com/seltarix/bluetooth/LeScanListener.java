package com.seltarix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.edog.ELibrary;

final class LeScanListener implements BluetoothAdapter.LeScanCallback {
    private KeyDeviceManager owner;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjYz");
    }

    LeScanListener(KeyDeviceManager scontext) {
        this.owner = scontext;
    }

    /**
     * The adapter calls this for each scan result, and it may call it more than once for the same
     * device.
     */
    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }
}
