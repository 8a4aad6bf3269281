/*
 * Keeps one process-wide list of GATT characteristics that callers add to without duplicates,
 * clear, and read back.
 */
package com.garbebex.android.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

public class AddServiceCharacter {
	public static ArrayList<BluetoothGattCharacteristic> serviceCharacteristics;
	
	static {
		serviceCharacteristics = new ArrayList<BluetoothGattCharacteristic>();
	}
	
	public static void addCharacteristics(BluetoothGattCharacteristic character) {
		// contains compares with equals, so a characteristic already in the list is not added
		// twice.
		if (!serviceCharacteristics.contains(character)) {
			serviceCharacteristics.add(character);
		}
	}
	
	public static void clearCharacteristics() {
		serviceCharacteristics.clear();
	}
	
	/**
	 * Returns the live list, not a copy, so callers see later changes and their own changes affect
	 * it.
	 */
	public static ArrayList<BluetoothGattCharacteristic> getCharacteristics() {
		return serviceCharacteristics;
	}	
}
