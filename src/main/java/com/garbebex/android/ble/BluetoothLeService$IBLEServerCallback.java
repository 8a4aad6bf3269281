package com.garbebex.android.ble;

import android.bluetooth.BluetoothProfile;

public interface BluetoothLeService$IBLEServerCallback {
	int STATE_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;

	int STATE_CONNECTING = BluetoothProfile.STATE_CONNECTING;

	int STATE_CONNECTED = BluetoothProfile.STATE_CONNECTED;

	// GATT Services or Protocols
	int STATE_APDU_CHARACTERISTIC_ENABLE = 7;

	int STATE_APDU_CHARACTERISTIC_FOUND = 8;

	// Bluetooth NOT Available
	int STATE_BLE_NOT_AVAILABLE = 9;

	void onConnectStateChanged(int state);
}
