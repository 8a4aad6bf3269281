/*
 * Turns system Bluetooth broadcasts into callbacks. Found devices collect in the shared
 * Bluetooth5_.devices list until discovery finishes, then go out as address/name pairs. Adapter
 * on/off changes go out as "true" or "false".
 */
package com.talridex.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

import java.util.ArrayList;

final class AdapterEventReceiver extends BroadcastReceiver {

	static {
		ELibrary.getLibrary().i1("NzA0");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			Bluetooth5_.devices.add((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			ArrayList<BluetoothDevice> devices = Bluetooth5_.devices;
			// address and name of each device found
			String[] args = new String[devices.size() * 2];
			for (int i = 0; i < devices.size(); i++) {
				// Device i fills slots 2i and 2i+1, so two devices give address0, name0, address1,
				// name1.
				args[2 * i] = devices.get(i).getAddress();
				args[2 * i + 1] = devices.get(i).getName();
			}
			// Emptied after copying so the next discovery starts fresh.
			devices.clear();
			report(Bluetooth5_.BLUETOOTH_DISCOVERY_COMPLETE, args);
		} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
			// Transitional states are ignored, as is a missing extra, which reads as ERROR.
			if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
				report(Bluetooth5_.BLUETOOTH_SETENABLED_COMPLETE,
						new String[] { String.valueOf(state == BluetoothAdapter.STATE_ON) });
			}
		}
	}

	private static void report(int state, String[] args) {
		// Zero means no callback target, so the report is dropped.
		if (Bluetooth5_.bluetoothNotify != 0) {
			Bluetooth.stateChangedCallback(Bluetooth5_.bluetoothNotify, state, args, null);
		}
	}
}
