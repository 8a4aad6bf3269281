package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Runs on the message thread: link states (what 1) and answers (what 2) go to the reader.
 */
final class PrinterReplyHandler extends Handler {

	private BluetoothPrinter owner;

	// Library setup
	static {
		// Runs once when the class is first loaded, before any handler exists.
		ELibrary.getLibrary().i1("Njcy");
	}

	PrinterReplyHandler(BluetoothPrinter owner,Looper looper){
		super(looper);
		this.owner=owner;
	}
	// what 1: link state; what 2: an answer of arg1 bytes, a 10-byte header, the data, then SW
	@Override
	public final void handleMessage(Message msg){
		if(msg.what==1){
			owner.status=msg.arg1;
			return;
		}
		byte[] frame=(byte[])msg.obj;
		int count=msg.arg1;
		if(msg.what!=2||count<12){
			return;
		}
		owner.packet.length=count-12;
		System.arraycopy(frame,10,owner.packet.data,0,owner.packet.length);
		owner.packet.sw=(frame[count-2]&0xFF)<<8|(frame[count-1]&0xFF);
	}
}
