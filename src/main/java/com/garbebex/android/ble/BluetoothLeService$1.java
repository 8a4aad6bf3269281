package com.garbebex.android.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.edog.ELibrary;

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

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        int secIdx = BluetoothLeService.MYRESPONSE_UUIDs.indexOf(characteristic.getUuid());
        if (secIdx < 0) {
            BluetoothLeService.access$7(this$0, BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
            return;
        }
        BluetoothLeService$ResponseData rsp = BluetoothLeService.access$13(this$0);
        // A section that arrives while no response is pending starts a new one.
        if (BluetoothLeService.access$12(this$0) != BluetoothLeService$RspState.STATE_WAIT_NEXT) {
            rsp.reset();
        }
        byte[] value = characteristic.getValue();
        rsp.fillSection(secIdx, value, value.length, 0);
        if (rsp.mLastLen > 0) {
            BluetoothLeService.access$14(this$0, rsp.mAvailable < rsp.mLastLen
                ? BluetoothLeService$RspState.STATE_WAIT_NEXT : BluetoothLeService$RspState.STATE_FINISHED);
        }
    }

    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.access$7(this$0, BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
        }
    }

    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BluetoothLeService.access$4(this$0, true);
            BluetoothLeService.access$3(0);
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BluetoothLeService.access$4(this$0, false);
            this$0.updateConnectState(BluetoothLeService$IBLEServerCallback.STATE_DISCONNECTED);
        }
    }

    /**
     * Notifications are enabled one response characteristic at a time; the link counts as
     * connected once the last one is on.
     */
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        int next = BluetoothLeService.access$8(this$0) + 1;
        BluetoothLeService.access$9(this$0, next);
        if (next < BluetoothLeService.access$10(this$0)) {
            BluetoothLeService.access$11(this$0, next);
        } else {
            this$0.updateConnectState(BluetoothLeService$IBLEServerCallback.STATE_CONNECTED);
        }
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLeService.access$6(this$0, gatt.getServices());
        }
    }
}
