package com.talridex.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * Takes the adapter on the UI thread, which the old adapter API needs.
 */
final class AdapterInitTask implements Runnable {

	public void run() {
		Bluetooth5_.bluetooth = BluetoothAdapter.getDefaultAdapter();
	}
}
