package com.talridex.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

/**
 * Waits for one client on the server socket, tells the engine and starts reading from it.
 */
final class AcceptThread extends Thread {

	@Override
	public void run() {
		try {
			BluetoothSocket socket = Bluetooth5_.serverSocket.accept();
			Bluetooth5_.listenState = true;
			if (Bluetooth5_.bluetoothNotify != 0) {
				Bluetooth.stateChangedCallback(Bluetooth5_.bluetoothNotify,
						Bluetooth5_.BLUETOOTH_LISTENASSERVER_COMPLETE,
						new String[] { socket.getRemoteDevice().getAddress() }, socket);
			}
			Bluetooth5_.listenForRead(socket);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
