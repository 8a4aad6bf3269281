/*
 * Broadcast receiver for KeyDeviceManager. It answers pairing requests through
 * BluetoothReflectUtil.pair. When a device becomes bonded while the owner's pairing flag is false,
 * it hands the owner's connectTask to connectHandler.
 */
package com.seltarix.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.bluetooth.BluetoothDevice;
import com.seltarix.crypto.BluetoothReflectUtil;
import com.edog.ELibrary;

public final class DeviceReceiver extends BroadcastReceiver {
    private String deviceName;
    private KeyDeviceManager owner;

    static {
        ELibrary.getLibrary().i1("NjY2");
    }

    public DeviceReceiver(KeyDeviceManager mdeviceManager) {
        super();
        this.owner = mdeviceManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            // deviceName keeps the last name seen, because an intent without a device leaves it
            // unchanged.
            deviceName = device.getName();
        }
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            // The key pairs with the fixed PIN 0000.
            BluetoothReflectUtil.pair(device.getAddress(), "0000");
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED
                && !owner.pairing) {
            // This runs only for a bond state of BOND_BONDED, where a missing extra counts as
            // BOND_NONE, and only while the owner is not pairing. The connect work then runs on
            // connectHandler's thread rather than inside this receiver.
            owner.connectHandler.post(owner.connectTask);
        }
    }
}
