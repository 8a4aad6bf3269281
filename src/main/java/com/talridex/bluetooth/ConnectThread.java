package com.talridex.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

/**
 * Connects to "mac:channel" over RFCOMM, tells the engine and starts reading; the socket is null
 * in the notice when the connection fails.
 */
final class ConnectThread extends Thread {
	private final String remote;

	ConnectThread(String remote) {
		this.remote = remote;
	}

	@Override
	public void run() {
		BluetoothSocket socket = null;
		try {
			int colon = remote.lastIndexOf(':');
			BluetoothDevice device = Bluetooth5_.bluetooth.getRemoteDevice(remote.substring(0, colon));
			// the channel form of the socket is a hidden interface, as is the server's
			socket = (BluetoothSocket) BluetoothDevice.class.getMethod("createInsecureRfcommSocket", int.class)
					.invoke(device, Integer.parseInt(remote.substring(colon + 1)));
			Bluetooth5_.bluetooth.cancelDiscovery();
			socket.connect();
		} catch (Exception e) {
			e.printStackTrace();
			socket = null;
		}
		Bluetooth5_.mConnectThread = null;
		Bluetooth5_.connectedCompletedNotify(new String[] { remote }, socket);
		if (socket != null) {
			Bluetooth5_.listenForRead(socket);
		}
	}
}
