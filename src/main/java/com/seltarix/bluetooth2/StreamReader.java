package com.seltarix.bluetooth2;

import com.seltarix.log.LogUtil;

import java.io.DataInputStream;
import java.io.IOException;

//------------------------------------------------------------------------------
// Receive thread class
//------------------------------------------------------------------------------

final class StreamReader implements Runnable{
	// Bluetooth link object
	private BluetoothLink link;

	// Receive thread
	 StreamReader(BluetoothLink obj) {
		link = obj;
	}

	// Receive packet function
	@Override
	public final void run(){
		byte[] buffer;
		DataInputStream in;
		int bytes;
		// One 1024-byte buffer is reused for reads; each message carries its own copy of it,
		// so the next read does not change data already sent.
		buffer=new byte[1024];
		in = new DataInputStream(link.inputStream);
		// Runs until link.running turns false; the first failed read reports the disconnect once
		// and ends this thread.
		while (link.running) {
			try{
				// Read packet
				bytes = in.read(buffer);
				// Callback
				link.handler.obtainMessage(2, bytes, -1, buffer.clone()).sendToTarget();
			}catch(IOException e){
				// Disconnect
				LogUtil.error(BluetoothLink.logTag, "disconnected " + e);
				link.handleDisconnect();
				break;
			}
		}
	}
}
