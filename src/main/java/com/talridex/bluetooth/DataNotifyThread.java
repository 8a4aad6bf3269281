package com.talridex.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tells the engine whenever data waits on the socket; the engine takes it with read(). Ends when
 * the socket is closed.
 */
final class DataNotifyThread extends Thread {
	private final BluetoothSocket socket;

	DataNotifyThread(BluetoothSocket socket) {
		this.socket = socket;
	}

	@Override
	public void run() {
		try {
			InputStream in = socket.getInputStream();
			boolean told = false;
			while (socket.isConnected()) {
				int available = in.available();
				if (available > 0 && !told && Bluetooth5_.bluetoothNotify != 0) {
					Bluetooth.stateChangedCallback(Bluetooth5_.bluetoothNotify, Bluetooth5_.BLUETOOTH_DATA_RECEIVED,
							new String[] { String.valueOf(available) }, socket);
				}
				told = available > 0;
				Thread.sleep(100);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
