package com.garbebex.android.ble;

/**
 * GATT UUIDs used by the BLE service
 */
public class BleNamesResolver {
	public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	public static final String CHARACTERISTIC_HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
}
