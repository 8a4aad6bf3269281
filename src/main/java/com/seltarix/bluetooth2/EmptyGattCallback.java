/*
 * Receives GATT events for GattManager and turns them into messages on its handler. Notification
 * values go through handleCharacteristic() as what 2. Connection changes set the manager's state
 * and post what 1, and finished service discovery posts what 3 with the status in arg1. A
 * descriptor write only raises the static debugEnabled flag, and the read, write, RSSI and
 * reliable-write callbacks do nothing.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import android.bluetooth.BluetoothProfile;
import com.edog.ELibrary;

final class EmptyGattCallback extends BluetoothGattCallback {
    static {
        ELibrary.getLibrary().i1("Njc3");
    }

    EmptyGattCallback(GattManager paramGattManager) {
        this.manager = paramGattManager;
    }

    /**
     * Called for each notification from a characteristic whose notification was turned on through
     * setNotification().
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt paramBluetoothGatt, BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        manager.handleCharacteristic(paramBluetoothGattCharacteristic);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt paramBluetoothGatt, BluetoothGattCharacteristic paramBluetoothGattCharacteristic, int paramInt) {
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt paramBluetoothGatt, BluetoothGattCharacteristic paramBluetoothGattCharacteristic, int paramInt) {
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt paramBluetoothGatt, int paramInt1, int paramInt2) {
        // The link is up (3) or gone (1); the reader hears it as what 1.
        manager.state = paramInt2 == BluetoothProfile.STATE_CONNECTED ? 3 : 1;
        // Any new state other than connected, connecting and disconnecting included, has become 1
        // by this point; the handler gets the value in arg1.
        manager.handler.obtainMessage(1, manager.state, -1).sendToTarget();
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt paramBluetoothGatt, BluetoothGattDescriptor paramBluetoothGattDescriptor, int paramInt) {
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt paramBluetoothGatt, BluetoothGattDescriptor paramBluetoothGattDescriptor, int paramInt) {
        // The notification is on: the reader's setup loop goes on to the next characteristic.
        GattManager.debugEnabled = true;
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt paramBluetoothGatt, int paramInt1, int paramInt2) {
    }

    @Override
    public final void onReliableWriteCompleted(BluetoothGatt paramBluetoothGatt, int paramInt) {
    }

    /**
     * The discovery status goes out in arg1; 0 is GATT_SUCCESS, after which getServices() returns
     * the discovered list.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt paramBluetoothGatt, int paramInt) {
        manager.handler.obtainMessage(3, paramInt, -1).sendToTarget();
    }

    private GattManager manager;
}
