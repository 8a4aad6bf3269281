/*
 * Classic-discovery receiver for KeyDeviceManager that acts only on found and name-changed
 * broadcasts. The first device whose name matches deviceSn, ignoring case, ends the scan. That
 * device is stored through asp as type BTH with its name and MAC, and is connected to if
 * scanAllInit(0, mac) returns true.
 */
package com.seltarix.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.bluetooth.BluetoothDevice;
import com.edog.ELibrary;

final class ScanReceiver extends BroadcastReceiver {
    private KeyDeviceManager owner;

    static {
        ELibrary.getLibrary().i1("NjY1");
    }

    ScanReceiver(KeyDeviceManager mdeviceManager) {
        super();
        this.owner = mdeviceManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!BluetoothDevice.ACTION_FOUND.equals(action) && !BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Unlike the BLE callbacks, this match ignores case. Once scanFinished is set, by a match
        // here or by the timeout, any later broadcast is turned away.
        if (device == null || device.getName() == null || !device.getName().equalsIgnoreCase(owner.deviceSn)
                || owner.scanFinished) {
            return;
        }
        // The classic key is found: end the scan and its timeout, remember the key, connect.
        owner.scanFinished = true;
        // Setting scanFinished before unregistering keeps ScanTimeoutRunnable from unregistering
        // this receiver a second time, which would throw IllegalArgumentException.
        context.unregisterReceiver(this);
        owner.stopScanAll();
        String mac = device.getAddress();
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICETYPE, KeyDeviceManager.BTH);
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICENAME, device.getName());
        KeyDeviceManager.asp.putValue(owner.scanContext, KeyDeviceManager.DEVICEMAC, mac);
        if (owner.scanAllInit(0, mac)) {
            // The same seconds conversion as the BLE path applies: scanTimeoutMs / 1000, remainder
            // dropped.
            owner.connect(owner.scanContext, owner.scanTimeoutMs / 1000, mac);
        }
    }
}
