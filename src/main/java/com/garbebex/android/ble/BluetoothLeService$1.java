package com.garbebex.android.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.edog.ELibrary;

// GATT callback whose methods are registered by the native library.
class BluetoothLeService$1 extends BluetoothGattCallback {
    /**
     * Back-reference to the owning service, used for the accessors it exposes.
     */
    final BluetoothLeService this$0;

	static {
		ELibrary.getLibrary().i1("MTAyOA==");
	}

	BluetoothLeService$1(BluetoothLeService service) {
        super();
        this.this$0 = service;
    }

    /**
     * Every callback is native; this class only holds the service reference.
     */
    native public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    native public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    native public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    native public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    native public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    native public void onServicesDiscovered(BluetoothGatt gatt, int status);
}
